/*
 * Downloads url to outPath and returns outPath; a failed download leaves no file behind. Kind 1
 * is a reel template zip (owner the story maker's Dispatcher), kind 2 a music track (owner the
 * CategoryClickListener, whose row dialog's progress bar follows the download).
 */
package androidx.work.impl;

import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import music.download.CategoryClickListener;
import music.download.CategoryViewHolder;

public final class b implements Callable<String> {
    public final String url;
    public final String outPath;
    public final int kind;
    public final Object owner;

    public b(String url, String outPath, int kind, Object owner) {
        this.url = url;
        this.outPath = outPath;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String call() throws IOException {
        File file = new File(outPath);
        URLConnection connection = new URL(url).openConnection();
        long length = connection.getContentLengthLong();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long total = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
                if (length > 0) {
                    showProgress((int) (total * 100 / length));
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return outPath;
    }

    private void showProgress(int percent) {
        ProgressBar bar = null;
        if (kind == 2) {
            bar = ((CategoryViewHolder) ((CategoryClickListener) owner).holder).adapter.progressBar;
        }
        if (bar != null) {
            ProgressBar target = bar;
            target.post(() -> target.setProgress(percent));
        }
    }
}
