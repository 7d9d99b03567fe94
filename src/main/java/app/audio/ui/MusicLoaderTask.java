/*
 * Runs one of three background jobs, chosen by the mode given at construction, and casts the
 * shared target to the type that mode needs. Mode 0 fills the static MusicFragment.items list off
 * the main thread; onPostExecute then attaches an OnlineAudioAdapter over that same list. The
 * export mode builds an argument list on
 * ReelPhotoActivity.loadedItems from the activity's configJson and hands the finished array to
 * logEncodingParams, and its null result is not used.
 */
package app.audio.ui;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;

import model.MusicItem;
import paths.MediaPaths;
import audio.picker.OnlineAudioAdapter;
import app.threading.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

// Mode 0 loads the music list of a MusicFragment,
// any other mode builds and runs the export command of a ReelPhotoActivity.
public final class MusicLoaderTask extends AsyncTask {

    /**
     * Set once and read again in doInBackground, onPostExecute and onPreExecute, so all three
     * callbacks take the branch of the same job.
     */
    public final int mode;
    /**
     * Cast on use to MusicFragment or ReelPhotoActivity according to mode; a target of the
     * wrong type fails with ClassCastException inside that callback.
     */
    public final Object target;

    public MusicLoaderTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                // The bound 23 matches the lengths of musicNames and musicFiles. Each index adds
                // exactly one MusicItem in array order, so items stays index-aligned with both
                // arrays and with the size labels used later.
                for (int i = 0; i < 23; i++) {
                    MusicFragment.currentPath = null;
                    // For i = 0 this gives the music directory, the platform separator and
                    // "theme_music_1.mp3"; the static field ends up holding the last file's path.
                    MusicFragment.currentPath = StoragePaths.getMusicDir(((MusicFragment) target).getContext()) + File.separator + MusicFragment.musicFiles[i];
                    File file = new File(MusicFragment.currentPath);
                    Log.e("PATH", "==" + file);
                    // Only the existence flag differs between the branches; the full path is
                    // stored for missing files too.
                    if (file.exists()) {
                        MusicFragment.items.add(new MusicItem(MusicFragment.musicNames[i],
                                MusicFragment.musicFiles[i], Boolean.TRUE, MusicFragment.currentPath));
                    } else {
                        MusicFragment.items.add(new MusicItem(MusicFragment.musicNames[i],
                                MusicFragment.musicFiles[i], Boolean.FALSE, MusicFragment.currentPath));
                    }
                }
                // onPostExecute ignores this value and reads MusicFragment.items directly.
                return Boolean.TRUE;
            default:
                ReelPhotoActivity activity = (ReelPhotoActivity) target;

                try {
                    // The pattern gives day, month, year, hour, minute and second joined by
                    // underscores, so exports made in different seconds get distinct file names.
                    String date = (new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss")).format(Calendar.getInstance().getTime());
                    StringBuilder folder = new StringBuilder();
                    // The output file goes under the public DCIM directory, in a videostory
                    // subfolder.
                    folder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).append("/").append("videostory");
                    // This directory, the same DCIM videostory folder, is created with its parents
                    // when missing.
                    File outputDir = new File(MediaPaths.getVideoDir());
                    if (!outputDir.exists()) {
                        outputDir.mkdirs();
                    }
                    // A fresh list on each run keeps arguments from an earlier export out of this
                    // command, and "-y" is its first entry.
                    activity.loadedItems = new ArrayList();
                    activity.loadedItems.add("-y");
                    // Only whether this file opens matters; the arguments themselves come from
                    // activity.configJson.
                    File configFile = new File(activity.filePath + "/python.json");
                    String outputPath = null;
                    boolean configFound;
                    StringBuilder pathBuilder;

                    // Only checks that the template config can be opened
                    try {
                        new FileInputStream(configFile).close();
                        pathBuilder = new StringBuilder();
                        pathBuilder.append(folder);
                        pathBuilder.append("/");
                        pathBuilder.append("video_");
                        pathBuilder.append(date);
                        pathBuilder.append(".mp4");

                        // Stays null unless the config file opened.
                        outputPath = pathBuilder.toString();
                        configFound = true;
                    } catch (Exception e) {
                        // With no config the list is emptied, so no command is passed on below.
                        configFound = false;
                        activity.loadedItems.clear();
                        pathBuilder = new StringBuilder();

                        pathBuilder.append("");
                        pathBuilder.append(e);
                        Log.d("FFMPEGException", pathBuilder.toString());
                    }

                    if (configFound) {
                        int count;
                        int index;
                        try {
                            // Requires imagePaths to have at least as many entries as the images
                            // array; otherwise the index error is caught below.
                            count = activity.configJson.getJSONArray("images").length();
                            index = 0;
                            while (index < count) {
                                // Each image adds its prefix strings followed by its path, so
                                // prefix [p1, p2] at index 0 adds p1, p2, imagePaths[0].
                                JSONArray prefixes = activity.configJson.getJSONArray("images").getJSONObject(index).getJSONArray("prefix");

                                for (int k = 0; k < prefixes.length(); ++k) {
                                    activity.loadedItems.add(prefixes.getString(k));
                                }

                                StringBuilder logLine = new StringBuilder();
                                logLine.append("==");
                                logLine.append(activity.imagePaths[index]);
                                Log.e("=list of images=", logLine.toString());
                                activity.loadedItems.add(activity.imagePaths[index]);
                                ++index;
                            }

                            count = activity.configJson.getJSONArray("static_inputs").length();

                            // Static inputs are added the same way, but their path is the entry's
                            // name resolved under filePath.
                            for (index = 0; index < count; ++index) {
                                JSONArray staticPrefixes = activity.configJson.getJSONArray("static_inputs").getJSONObject(index).getJSONArray("prefix");

                                for (int k = 0; k < staticPrefixes.length(); ++k) {
                                    activity.loadedItems.add(staticPrefixes.getString(k));
                                }

                                StringBuilder inputPath = new StringBuilder();
                                inputPath.append(activity.filePath);
                                inputPath.append("/");
                                inputPath.append(activity.configJson.getJSONArray("static_inputs").getJSONObject(index).getString("name"));
                                activity.loadedItems.add(inputPath.toString());
                            }
                            // These fixed arguments place the watermark after every image and
                            // static input.
                            activity.loadedItems.add("-ignore_loop");
                            activity.loadedItems.add("0");
                            activity.loadedItems.add("-i");

                            activity.loadedItems.add(activity.watermarkPath);

                            // The m, r and d arrays must exist, since getJSONArray throws when a
                            // key is missing. Each string passes through replacePythonTokens, and an
                            // empty array adds nothing.
                            JSONArray mArgs = activity.configJson.getJSONArray("m");
                            if (mArgs.length() != 0) {
                                for (index = 0; index < mArgs.length(); ++index) {
                                    activity.loadedItems.add(ReelPhotoActivity.replacePythonTokens(mArgs.getString(index)));
                                }
                            }

                            JSONArray rArgs = activity.configJson.getJSONArray("r");
                            if (rArgs.length() != 0) {
                                for (index = 0; index < rArgs.length(); ++index) {
                                    activity.loadedItems.add(ReelPhotoActivity.replacePythonTokens(rArgs.getString(index)));
                                }
                            }

                            JSONArray dArgs = activity.configJson.getJSONArray("d");
                            if (dArgs.length() != 0) {
                                for (index = 0; index < dArgs.length(); ++index) {
                                    activity.loadedItems.add(ReelPhotoActivity.replacePythonTokens(dArgs.getString(index)));
                                }
                            }
                            // The output path is always the last argument.
                            activity.loadedItems.add("-preset");
                            activity.loadedItems.add("ultrafast");

                            activity.loadedItems.add(outputPath);
                        } catch (Exception e) {
                            // A list cut short (no output path) is emptied rather than run.
                            activity.loadedItems.clear();
                            StringBuilder message = new StringBuilder();
                            message.append("");
                            message.append(e);
                            Log.d("FFMPEGException", message.toString());
                        }
                    }
                    try {

                        // The array is sized to the list, so toArray fills it and returns it.
                        String[] empty = new String[activity.loadedItems.size()];
                        String[] command = (String[]) activity.loadedItems.toArray(empty);

                        if (command.length != 0) {
                            // Receives the arguments in exactly the order they were added above.
                            activity.logEncodingParams(command);

                        } else {
                            activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), "Command Empty", Toast.LENGTH_SHORT).show());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                MusicFragment fragment = (MusicFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                ArrayList items = MusicFragment.items;
                // Twenty-three labels handed to the adapter by index, in the same order as items.
                String[] sizes = new String[]{"3.38 MB", "2.24 MB", "3.26 MB", "1.88 MB", "2.17 MB", "3 MB",
                        "2.53 MB", "2.92 MB", "2.83 MB", "3 MB", "1.94 MB", "1.97 MB",
                        "2.12 MB", "3 MB", "2.27 MB", "2.23 MB", "2.07 MB", "1.56 MB",
                        "3.13 MB", "2.95 MB", "2.88 MB", "3.04 MB", "2.96 MB"};
                OnlineAudioAdapter adapter = new OnlineAudioAdapter();
                adapter.sizes = sizes;
                adapter.activity = activity;
                adapter.items = items;
                // Runs on the main thread after doInBackground has finished filling items.
                fragment.listView.setAdapter(adapter);
                return;
            default:
                super.onPostExecute(result);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        // Modes 0 and 2 return at once; mode 1 and any other mode call the AsyncTask default.
        switch (mode) {
            case 0:
            case 2:
                return;
            case 1:
            default:
                super.onPreExecute();
        }
    }
}
