/*
 * Runs when a download finishes. It unpacks the zip at outputPath into targetDir, deletes the zip
 * and opens ReelPhotoActivity on the extracted folder. The owning StoryMakerActivity comes from
 * the dispatcher's target. A showing dialog is dismissed, and the shared DownloadState flags are
 * marked complete just before launch. If the zip file does not exist, nothing else happens.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Window;

import app.client.Dispatcher;
import app.state.DownloadState;
import app.helpers.ServiceFactory;
import app.launch.ActivityLauncher;

import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;
import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipDownloadConsumer implements Consumer<String> {
    public final Dispatcher dispatcher;
    public final String outputPath;
    public final File targetDir;

    public ZipDownloadConsumer(Dispatcher dispatcher, String outputPath, File targetDir) {
        this.dispatcher = dispatcher;
        this.outputPath = outputPath;
        this.targetDir = targetDir;
    }

    @Override
    public final void accept(String result) throws IOException {
        // The cast requires dispatcher.target to be a StoryMakerActivity; anything else throws
        // ClassCastException.
        StoryMakerActivity activity = (StoryMakerActivity)dispatcher.target;
        byte[] buf;
        Log.e("result", "Download completed: " + result);
        Log.e("outputpath", "==" + outputPath);
        File inputFile = new File(outputPath);
        if (inputFile.exists()) {
            ZipInputStream zipInputStream = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(inputFile)));
            try {
                // One 8 KB buffer is reused for every entry.
                buf = new byte[8192];
                String targetRoot = targetDir.getCanonicalPath();
                entries: while (true) {
                    ZipEntry entry = zipInputStream.getNextEntry();
                    if (entry != null) {
                        // Every ../ and a leading ./ are stripped from entry names, so
                        // ../../a/b.png becomes a/b.png.
                        String path = entry.getName()
                            .replaceAll("\\.\\./", "")
                            .replaceAll("^\\./", "");
                        File child = new File(targetDir, path);
                        // Entries that would end up outside the target directory are skipped.
                        String childPath = child.getCanonicalPath();
                        // Canonical paths resolve links and leftover dots. The separator suffix
                        // stops a sibling such as target2 from passing as a child of target.
                        if (!childPath.equals(targetRoot) && !childPath.startsWith(targetRoot + File.separator))
                            continue entries;
                        // For a file entry the parent directory must exist or be created. If it
                        // cannot be, extraction stops with FileNotFoundException, and no later
                        // entries or launch steps run.
                        File dir = entry.isDirectory() ? child : child.getParentFile();
                        if (dir.isDirectory() || dir.mkdirs()) {
                            if (entry.isDirectory()) continue entries;
                            FileOutputStream fos = new FileOutputStream(child);
                            try {
                                int len = 0;
                                // read returns -1 at the end of the current entry, so only that
                                // entry's bytes are copied.
                                while ((len = zipInputStream.read(buf)) != -1) 
                                    fos.write(buf, 0, len);
                                continue entries;
                            } finally { fos.close(); }
                        } 
                        throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                    }
                    if (targetDir.exists()) Log.e("Download AFTER PATH", "==" + targetDir.getAbsolutePath());
                    break;
                }
                // The zip is closed and deleted only after every entry is processed. An exception
                // skips the deletion, and the catch closes the stream before rethrowing.
                zipInputStream.close();
                new File(outputPath).delete();
                Dialog dialog = activity.dialog;
                // The dialog is dismissed only if it is showing and the decor view still has a
                // window token.
                if (dialog != null && dialog.isShowing()) {
                    Window window = activity.getWindow();
                    if (window != null)
                        if (window.getDecorView().getWindowToken() != null) activity.dialog.dismiss();
                }
                Log.e("===", "==" + targetDir);
                // ReelPhotoActivity receives the extracted folder as the filepath extra and
                // "Download" as the title.
                Intent intent = new Intent(activity, ReelPhotoActivity.class);
                intent.putExtra("filepath", targetDir.getAbsolutePath());
                intent.putExtra("title", "Download");
                ActivityLauncher.register(activity, ServiceFactory.getInstance());
                // These shared flags are set before startActivity, so they already read finished,
                // with progress 100, when the next activity starts.
                DownloadState.inProgress = false;
                DownloadState.progress = 100;
                DownloadState.done = true;
                activity.startActivity(intent);
            } catch (Throwable th) { zipInputStream.close(); throw th; }
        }
    }
}
