/*
 * Runs one of four background jobs chosen by mode. Mode 0 queries MediaStore for device audio and
 * fills an OfflineFragment's list; the other modes download a URL to a path held by the owner.
 * Mode 1 saves audio for an OnlineAudioAdapter, mode 2 an animation archive for
 * OfficeAnimationActivity, and any other mode a theme for OfficeThemeActivity. The owner is cast
 * to the type its mode expects, so mode and owner must match. For downloads, onPreExecute shows a
 * progress dialog, doInBackground publishes percentages that onProgressUpdate writes into it, and
 * onPostExecute dismisses the dialog and finishes the mode's follow-up work on the UI thread.
 */
package app.audio.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.valnolio.data.animation.OfficeAnimationActivity;
import com.valnolio.data.theme.OfficeThemeActivity;
import com.valnolio.videoeditor.R;

import audio.model.AudioItem;
import audio.picker.AudioListAdapter;
import audio.picker.MediaScanListener;
import audio.picker.OnlineAudioAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class AsyncLoadTask extends AsyncTask {
    /**
     * Selects the branch in every callback: 0 is the media scan, 1 and 2 are specific downloads,
     * and any other value is the theme download.
     */
    public final int mode;
    /**
     * Untyped owner, cast per mode to OfflineFragment, OnlineAudioAdapter, OfficeAnimationActivity
     * or OfficeThemeActivity. A mismatch throws ClassCastException at first use.
     */
    public final Object owner;
    // Holds the cursor in mode 0 and the progress dialog in the download modes.
    public Object dialog;

    /**
     * Leaves dialog null, so onPreExecute builds the progress dialog unless a caller stores one in
     * dialog before execute.
     */
    public AsyncLoadTask(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Shortcut for the media scan, fixing mode to 0 with no dialog.
     */
    public AsyncLoadTask(OfflineFragment offlineFragment) {
        this.mode = 0;
        this.owner = offlineFragment;
        this.dialog = null;
    }

    private final void release() {
    }

    /**
     * Runs on the worker thread. Each mode casts params to the array type its caller passed: Void
     * for the scan, and for downloads a String array whose first element is the URL.
     */
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                Void[] voids = (Void[]) params;
                String[] selectionArgs = new String[1];
                OfflineFragment offlineFragment = (OfflineFragment) this.owner;
                // The pattern becomes %name% around the app folder name, so with the "not like"
                // selection any file whose path contains that name anywhere is left out of the
                // results.
                String folderName = offlineFragment.getResources().getString(R.string.app_folder_name);
                String[] projection = new String[]{"_id", "_data", "_display_name", "_size", "duration", "date_added", "album", "album_id"};
                // getActivity must be non-null here, so the fragment has to stay attached while
                // the scan runs.
                Activity activity = offlineFragment.getActivity();
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                StringBuilder pattern = new StringBuilder();
                pattern.append("%");
                pattern.append(folderName);
                pattern.append("%");
                selectionArgs[0] = pattern.toString();
                // managedQuery ties the cursor to the activity's lifecycle, and rows come back
                // newest first by date_added. The cursor is kept in dialog and read back through
                // it for each row.
                Cursor managedQuery = activity.managedQuery(uri, projection, "_data not like ? ", selectionArgs, "date_added DESC");
                this.dialog = managedQuery;
                // An empty result skips the loop and leaves items empty, which onPostExecute
                // reports with a toast.
                if (managedQuery.moveToFirst()) {
                    do {
                        Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + ((Cursor) this.dialog).getLong(((Cursor) this.dialog).getColumnIndexOrThrow("_id")));
                        String title = ((Cursor) this.dialog).getString(((Cursor) this.dialog).getColumnIndexOrThrow("_display_name"));
                        String path = ((Cursor) this.dialog).getString(((Cursor) this.dialog).getColumnIndex("_data"));
                        long duration = ((Cursor) this.dialog).getLong(((Cursor) this.dialog).getColumnIndexOrThrow("duration"));
                        // The duration in milliseconds is split into whole minutes and leftover
                        // seconds. For example, 125000 ms gives 2 minutes and 125 - 120 = 5
                        // seconds, formatted as 02:05.
                        String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(duration)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))});
                        // The size is read as an int and then widened to long.
                        long size = (long) ((Cursor) this.dialog).getInt(((Cursor) this.dialog).getColumnIndexOrThrow("_size"));
                        StringBuilder albumLog = new StringBuilder();
                        albumLog.append("===album id");
                        albumLog.append(Long.valueOf(((Cursor) this.dialog).getLong(((Cursor) this.dialog).getColumnIndexOrThrow("album_id"))));
                        Log.e("", albumLog.toString());
                        // Sizes of 1000 bytes and up get a decimal unit, with the exponent taken
                        // as the floor of log base 1000. For example, 1500 bytes gives exponent 1,
                        // prefix k, and 1500 / 1000 = 1.5, formatted as 1.5 kB. Smaller sizes skip
                        // this branch, since exponent 0 would index charAt(-1).
                        if (size >= 1000) {
                            CharSequence units = "kMGTPE";
                            double sizeValue = (double) size;
                            double base = (double) 1000;
                            int exponent = (int) (Math.log(sizeValue) / Math.log(base));
                            StringBuilder unitPrefix = new StringBuilder();
                            unitPrefix.append("");
                            unitPrefix.append(units.charAt(exponent - 1));
                            String.format("%.1f %sB", new Object[]{Double.valueOf(sizeValue / Math.pow(base, (double) exponent)), unitPrefix.toString()});
                        }
                        // Only title and path are copied into each AudioItem added to the
                        // fragment's list.
                        AudioItem audioItem = new AudioItem();
                        audioItem.name = title;
                        audioItem.path = path;
                        offlineFragment.items.add(audioItem);
                    } while (((Cursor) this.dialog).moveToNext());
                }
                // Always reports success; whether anything was found is decided later from the
                // list size in onPostExecute.
                return Boolean.valueOf(true);
            }
            case 1: {
                String[] urls = (String[]) params;
                try {
                    // The connection is opened only to read Content-Length. The bytes are then
                    // read through a separate stream opened on the same URL.
                    URL url = new URL(urls[0]);
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    InputStream inputStream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                    // Bytes are copied 1024 at a time into the owner's localPath, replacing any
                    // existing file there.
                    OutputStream outputStream = new FileOutputStream(new File(((OnlineAudioAdapter) this.owner).localPath));
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read != -1) {
                            total += (long) read;
                            StringBuilder percent = new StringBuilder();
                            percent.append("");
                            // The percentage is computed in long arithmetic before the int cast,
                            // so 100 * total does not overflow for large files. For example, 512
                            // of 2048 bytes gives 100 * 512 / 2048 = 25. Progress is published for
                            // every chunk, before that chunk is written.
                            percent.append((int) ((100 * total) / ((long) contentLength)));
                            publishProgress(new String[]{percent.toString()});
                            outputStream.write(buffer, 0, read);
                        } else {
                            // At the end of the stream, output is flushed and both streams are
                            // closed. Every download branch returns null on success.
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                            return null;
                        }
                    }
                } catch (Exception e) {
                    // Any failure here, such as a malformed URL or an unwritable path, is logged
                    // and returned as the result, so onPostExecute tells it from a success (null).
                    Log.e("Error: ", e.getMessage());
                    return e.toString();
                }
            }
            case 2: {
                // Same copy loop as mode 1, but writing to the animation activity's downloadPath,
                // which onPostExecute later unzips.
                String[] urls = (String[]) params;
                try {
                    URL url = new URL(urls[0]);
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    InputStream inputStream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                    OutputStream outputStream = new FileOutputStream(new File(((OfficeAnimationActivity) this.owner).downloadPath));
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read != -1) {
                            total += (long) read;
                            StringBuilder percent = new StringBuilder();
                            percent.append("");
                            percent.append((int) ((100 * total) / ((long) contentLength)));
                            publishProgress(new String[]{percent.toString()});
                            outputStream.write(buffer, 0, read);
                        } else {
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                            return null;
                        }
                    }
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                    return e.toString();
                }
            }
            default: {
                // Same copy loop again, this time writing to the theme activity's downloadPath.
                String[] urls = (String[]) params;
                try {
                    URL url = new URL(urls[0]);
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    InputStream inputStream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                    OutputStream outputStream = new FileOutputStream(new File(((OfficeThemeActivity) this.owner).downloadPath));
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read != -1) {
                            total += (long) read;
                            StringBuilder percent = new StringBuilder();
                            percent.append("");
                            percent.append((int) ((100 * total) / ((long) contentLength)));
                            publishProgress(new String[]{percent.toString()});
                            outputStream.write(buffer, 0, read);
                        } else {
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                            return null;
                        }
                    }
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                    return e.toString();
                }
            }
        }
    }

    /**
     * Runs on the UI thread after doInBackground and receives its return value.
     */
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                boolean success = ((Boolean) result).booleanValue();
                OfflineFragment offlineFragment = (OfflineFragment) this.owner;
                if (!success) {
                    // The same message is shown when the scan found no items.
                    Toast.makeText(offlineFragment.getActivity(), "No Audio Found", Toast.LENGTH_SHORT).show();
                    return;
                } else if (offlineFragment.items.size() > 0) {
                    StringBuilder message = new StringBuilder();
                    message.append("==");
                    message.append(offlineFragment.items.size());
                    Log.e("== Listed Data", message.toString());
                    FragmentActivity activity = offlineFragment.getActivity();
                    ArrayList arrayList = offlineFragment.items;
                    // A fresh AudioListAdapter is filled field by field with the activity, its own
                    // copy of items and an inflater, then attached to the ListView. Later changes
                    // to the fragment's items do not reach this adapter.
                    AudioListAdapter audioListAdapter = new AudioListAdapter();
                    audioListAdapter.activity = activity;
                    audioListAdapter.items = new ArrayList();
                    audioListAdapter.items.addAll(arrayList);
                    audioListAdapter.inflater = LayoutInflater.from(activity);
                    offlineFragment.listView.setAdapter(audioListAdapter);
                    return;
                } else {
                    Toast.makeText(offlineFragment.getActivity(), "No Audio Found", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 1: {
                String text = (String) result;
                OnlineAudioAdapter onlineAudioAdapter = (OnlineAudioAdapter) this.owner;
                // The dialog is dismissed only while it is showing. When its base context is an
                // Activity, it is dismissed only if that activity is not finishing, which avoids
                // dismissing on a window that is going away. A base context that is not an
                // Activity is dismissed unconditionally.
                if (((ProgressDialog) this.dialog).isShowing()) {
                    Context baseContext = ((ContextWrapper) ((ProgressDialog) this.dialog).getContext()).getBaseContext();
                    if (baseContext instanceof Activity) {
                        if (!((Activity) baseContext).isFinishing()) {
                            ((ProgressDialog) this.dialog).dismiss();
                        }
                    } else {
                        ((ProgressDialog) this.dialog).dismiss();
                    }
                }
                // A failed download is removed and reported, not scanned or returned.
                if (text != null) {
                    new File(onlineAudioAdapter.localPath).delete();
                    Toast.makeText(onlineAudioAdapter.activity, "Retry Download !", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The saved file is announced twice, once by the scan-file broadcast and once
                // through MediaScannerConnection. A MediaScanListener built from this task
                // receives the scan callback.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                String localPath = onlineAudioAdapter.localPath;
                Context context = onlineAudioAdapter.activity;
                intent.setData(Uri.fromFile(new File(localPath)));
                context.sendBroadcast(intent);
                MediaScannerConnection.scanFile(context, new String[]{onlineAudioAdapter.localPath}, null, new MediaScanListener(this, 0));
                return;
            }
            case 2: {
                String text = (String) result;
                OfficeAnimationActivity officeAnimationActivity = (OfficeAnimationActivity) this.owner;
                // A failed download is removed and reported, so nothing below unzips it.
                if (text != null) {
                    new File(officeAnimationActivity.downloadPath).delete();
                    Toast.makeText(officeAnimationActivity, "Retry Download !", Toast.LENGTH_SHORT).show();
                }
                try {
                    // Extracts the downloaded archive into extractPath. Any failure is swallowed
                    // and caught by the directory check below.
                    OfficeAnimationActivity.unzip(new File(officeAnimationActivity.downloadPath), new File(officeAnimationActivity.extractPath));
                } catch (Exception ignored) {
                }
                // The archive is deleted and the list refreshed only when extraction produced a
                // directory and the archive still exists. Otherwise the archive stays on disk and
                // the list is not refreshed.
                if (new File(officeAnimationActivity.extractPath).isDirectory()) {
                    File file = new File(officeAnimationActivity.downloadPath);
                    if (file.exists()) {
                        file.delete();
                        officeAnimationActivity.adapter.notifyDataSetChanged();
                    }
                }
                ((ProgressDialog) this.dialog).setProgress(0);
                // Same guarded dismiss as mode 1. The progress was reset to 0 just before, so a
                // reused dialog starts from empty.
                if (((ProgressDialog) this.dialog).isShowing()) {
                    Context baseContext = ((ContextWrapper) ((ProgressDialog) this.dialog).getContext()).getBaseContext();
                    if (baseContext instanceof Activity) {
                        if (!((Activity) baseContext).isFinishing()) {
                            ((ProgressDialog) this.dialog).dismiss();
                        }
                    } else {
                        ((ProgressDialog) this.dialog).dismiss();
                    }
                }
                return;
            }
            default: {
                String text = (String) result;
                OfficeThemeActivity officeThemeActivity = (OfficeThemeActivity) this.owner;
                // A failed download is removed and reported, so the check below finds no file.
                if (text != null) {
                    new File(officeThemeActivity.downloadPath).delete();
                    Toast.makeText(officeThemeActivity, "Retry Download !", Toast.LENGTH_SHORT).show();
                }
                // The theme list is refreshed only if the expected theme file exists, which serves
                // as the success check for the download. The dialog is then dismissed under the
                // same guard as the other modes.
                if (new File(officeThemeActivity.themePath).exists()) {
                    officeThemeActivity.adapter.notifyDataSetChanged();
                }
                if (((ProgressDialog) this.dialog).isShowing()) {
                    Context baseContext = ((ContextWrapper) ((ProgressDialog) this.dialog).getContext()).getBaseContext();
                    if (baseContext instanceof Activity) {
                        if (!((Activity) baseContext).isFinishing()) {
                            ((ProgressDialog) this.dialog).dismiss();
                        }
                    } else {
                        ((ProgressDialog) this.dialog).dismiss();
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs on the UI thread before doInBackground. Mode 0 shows nothing. The download modes build
     * a horizontal progress dialog from 0 to 100 that cannot be cancelled, but only while dialog
     * is still null, and then show it.
     */
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                super.onPreExecute();
                if (((ProgressDialog) this.dialog) == null) {
                    // Mode 1 builds the dialog on the adapter's activity with AppDialogTheme.
                    this.dialog = new ProgressDialog(((OnlineAudioAdapter) this.owner).activity, R.style.AppDialogTheme);
                    ((ProgressDialog) this.dialog).setMessage("Downloading file. Please wait...");
                    ((ProgressDialog) this.dialog).setIndeterminate(false);
                    ((ProgressDialog) this.dialog).setMax(100);
                    ((ProgressDialog) this.dialog).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    ((ProgressDialog) this.dialog).setCancelable(false);
                }
                ((ProgressDialog) this.dialog).show();
                return;
            case 2:
                super.onPreExecute();
                if (((ProgressDialog) this.dialog) == null) {
                    // Mode 2 uses the animation activity's context field and the default dialog
                    // theme.
                    this.dialog = new ProgressDialog(((OfficeAnimationActivity) this.owner).context);
                    ((ProgressDialog) this.dialog).setMessage("Downloading Animation Theme. Please wait...");
                    ((ProgressDialog) this.dialog).setIndeterminate(false);
                    ((ProgressDialog) this.dialog).setMax(100);
                    ((ProgressDialog) this.dialog).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    ((ProgressDialog) this.dialog).setCancelable(false);
                }
                ((ProgressDialog) this.dialog).show();
                return;
            default:
                super.onPreExecute();
                if (((ProgressDialog) this.dialog) == null) {
                    // For the theme download, the activity itself is the dialog's context.
                    this.dialog = new ProgressDialog((OfficeThemeActivity) this.owner, R.style.AppDialogTheme);
                    ((ProgressDialog) this.dialog).setMessage("Downloading Theme. Please wait...");
                    ((ProgressDialog) this.dialog).setIndeterminate(false);
                    ((ProgressDialog) this.dialog).setMax(100);
                    ((ProgressDialog) this.dialog).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    ((ProgressDialog) this.dialog).setCancelable(false);
                }
                ((ProgressDialog) this.dialog).show();
                return;
        }
    }

    /**
     * Receives the percentage strings published by the copy loops and parses them back to int for
     * the dialog. Only modes 1, 2 and 3 update it, so the theme download shows progress only when
     * started with mode 3; other modes fall through to the base no-op.
     */
    public void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 1:
                ((ProgressDialog) this.dialog).setProgress(Integer.parseInt(((String[]) values)[0]));
                return;
            case 2:
                ((ProgressDialog) this.dialog).setProgress(Integer.parseInt(((String[]) values)[0]));
                return;
            case 3:
                ((ProgressDialog) this.dialog).setProgress(Integer.parseInt(((String[]) values)[0]));
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }
}
