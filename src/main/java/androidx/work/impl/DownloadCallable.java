/*
 * Download Callable: copies url to outPath and returns outPath; a failed request throws, so the
 * subscriber's error consumer runs. While it copies, it shows the percent in the caller's progress
 * dialog: kind 1 for the story feed (owner: the Dispatcher holding StoryMakerActivity), kind 2 for
 * a music track (owner: the CategoryClickListener of the row, whose adapter holds the dialog).
 */
package androidx.work.impl;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.client.Dispatcher;

import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import music.download.CategoryAdapter;
import music.download.CategoryClickListener;
import music.download.CategoryViewHolder;

/**
 * Downloads url to outPath over HTTP and returns outPath, throwing IOException for a non-200
 * status or a failed read. call copies the body in 8 KB chunks and works out a whole percent after
 * each chunk. It calls showProgress only when that percent changes. showProgress takes the
 * progress bar and text from owner, chosen by kind, and posts the update to the main looper. The
 * connection is disconnected whether the copy succeeds or throws.
 */
public final class DownloadCallable implements Callable<String> {
    public final String url;
    public final String outPath;
    public final int kind;
    public final Object owner;

    public DownloadCallable(String url, String outPath, int kind, Object owner) {
        this.url = url;
        this.outPath = outPath;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String call() throws IOException {
        // openConnection does not send the request; the first getResponseCode call does.
        HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
        try {
            // Any other status, e.g. 404, throws before a file is created, and the finally block
            // still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + this.url);
            }
            // This is -1 when the server sends no length, and then every percent below stays 0.
            long length = connection.getContentLengthLong();
            File out = new File(this.outPath);
            // Creates any missing parent folders so FileOutputStream can open the file.
            out.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                long total = 0;
                // Starts at -1 so the first chunk always posts an update, even at 0%.
                int shown = -1;
                int len;
                while ((len = in.read(buf)) != -1) {
                    os.write(buf, 0, len);
                    total += len;
                    // Multiplies before dividing, in long, so small fractions are not cut to 0;
                    // e.g. 500,000 of 1,000,000 bytes gives 50,000,000 / 1,000,000 = 50.
                    int percent = length > 0 ? (int) (total * 100 / length) : 0;
                    // Posts at most one update per percent value instead of one per chunk.
                    if (percent != shown) {
                        shown = percent;
                        showProgress(percent);
                    }
                }
            }
            // Reached only after try-with-resources has closed both streams, so the file is
            // complete.
            return this.outPath;
        } finally {
            connection.disconnect();
        }
    }

    private void showProgress(int percent) {
        ProgressBar progressBar;
        TextView percentText;
        if (this.kind == 1) {
            // Kind 1 requires owner to be a Dispatcher whose target is a StoryMakerActivity, or
            // the casts throw ClassCastException.
            StoryMakerActivity activity = (StoryMakerActivity) ((Dispatcher) this.owner).target;
            progressBar = activity.progressBar;
            percentText = activity.titleView;
        } else {
            CategoryAdapter adapter = ((CategoryViewHolder) ((CategoryClickListener) this.owner).holder).adapter;
            progressBar = adapter.progressBar;
            percentText = adapter.percentageText;
        }
        // The views are looked up on the calling thread, but they are changed only in this post to
        // the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Either view may still be null, so each is updated on its own.
            if (progressBar != null) {
                progressBar.setProgress(percent);
            }
            if (percentText != null) {
                percentText.setText(percent + " %");
            }
        });
    }
}
