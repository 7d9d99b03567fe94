/*
 * Reads the template's python.json from the activity's folder and fills activity state from it:
 * image count, full image paths, duration text and the shared aspect string. It then updates the
 * prompt text. When paths exist, it installs a one-row image list whose taps go through a
 * PhotoSelectionHandler. It is posted by ReelSlideshowTask in mode 0, and the fields it writes are
 * read later by the other handlers.
 */
package app.handlers;

import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ImageListAdapter;

import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class PythonConfigLoadTask implements Runnable {
    public final ReelSlideshowTask loader;
    
    public PythonConfigLoadTask(ReelSlideshowTask loader) { this.loader = loader; }
    
    @Override public final void run() {
        ReelPhotoActivity activity = loader.activity;
        File file = new File(activity.filePath + "/python.json");
        try {
            FileInputStream ins = new FileInputStream(file);
            try {
                FileChannel fc = ins.getChannel();
                // The whole file is memory-mapped and decoded with the platform default charset.
                MappedByteBuffer buf = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                String json = Charset.defaultCharset().decode(buf).toString();
                activity.configJson = new JSONObject(json);
                // selectionLimit equals the number of entries in the images array, and imagePaths
                // is sized to match. Each path is filePath, a slash and the entry's name.
                activity.selectionLimit = activity.configJson.getJSONArray("images").length();
                activity.imagePaths = new String[activity.selectionLimit];
                for (int i = 0; i < activity.configJson.getJSONArray("images").length(); i++) {
                    activity.imagePaths[i] = activity.filePath + "/" + 
                            activity.configJson.getJSONArray("images").getJSONObject(i).getString("name");
                }
                // Width and height arrive as strings and must parse as ints. A parse failure or
                // missing key is caught below, leaving whatever fields were already set.
                int height = Integer.parseInt(activity.configJson.getJSONObject("video").getString("h"));
                int width = Integer.parseInt(activity.configJson.getJSONObject("video").getString("w"));
                activity.durationText = activity.configJson.getJSONObject("video").getString("duration");
                // Portrait when height exceeds width: h 1920 with w 1080 gives "9,16", while equal
                // sizes give "16,9".
                if (height > width) ReelPhotoActivity.imageSeparator = "9,16";
                else ReelPhotoActivity.imageSeparator = "16,9";
                Log.e("==totalImages=", "-==" + activity.imagePaths.length);
            } catch (Exception e) { e.printStackTrace(); } 
            finally { ins.close(); }
            // This runs even after a parse failure, using whatever selectionLimit holds. For
            // example, 4 images give "Please select 1-4 photos".
            if (activity.selectionLimit == 1) activity.totalText.setText("Please select 1 photo");
            else activity.totalText.setText("Please select 1-" + activity.selectionLimit   + " photos");
            if (activity.imagePaths != null && activity.imagePaths.length > 0) {
                int count = activity.selectionLimit;
                PhotoSelectionHandler handler = new PhotoSelectionHandler(activity);
                ImageListAdapter adapter = new ImageListAdapter();
                adapter.context = activity;
                adapter.count = count;
                adapter.paths = activity.imagePaths;
                adapter.selectionHandler = handler;
                activity.imageAdapter = adapter;
                // Span 1 with horizontal orientation lays the images out in a single row.
                activity.imageRecycler.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
                activity.imageRecycler.setItemAnimator(new DefaultItemAnimator());
                activity.imageRecycler.setAdapter(activity.imageAdapter);
            }
        } catch (Exception e) { e.printStackTrace(); }
        // originalImages gets its own array copy, so later writes into imagePaths do not change
        // it.
        if (activity.imagePaths != null) activity.originalImages = activity.imagePaths.clone();
        // The selection text is refreshed whether or not loading succeeded.
        activity.updateSelectionText();
    }
}
