package future.utils;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.easyphotos.models.album.entity.AlbumItem;
import com.valnolio.videoeditor.easyphotos.models.album.entity.Photo;
import com.valnolio.videoeditor.mymovie.OfficeListedMovie;
import com.valnolio.videoeditor.taskscheduler.BackgroundTask;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import app.album.AppCache;
import app.dialog.AlbumStore;
import widget.MessageBar;

/**
 * A Runnable whose job is chosen by kind: 4 loads the device's images into the AppCache album
 * store (run on its own thread), 5 hands a BackgroundTask its result and 6 its error (posted on
 * the main thread by BackgroundTask.run), 11 closes the My Movie list's delete progress, tells of
 * the delete and reloads the list, 17 tells of a music download tried offline (on the
 * tapped view).
 */
public final class DismissTask implements Runnable {
    public final Object activity;
    public final Object arg;
    public final int kind;
    public final boolean flag;

    public DismissTask(Object activity, Object arg, int kind, boolean flag) {
        this.activity = activity;
        this.arg = arg;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                loadAlbums((AppCache) activity, (Context) arg);
                break;
            case 5:
                if (!TaskRunner.isCancelled((BackgroundTask) activity)) {
                    ((BackgroundTask) activity).onResult(arg);
                }
                break;
            case 6:
                if (!TaskRunner.isCancelled((BackgroundTask) activity)) {
                    ((BackgroundTask) activity).onError((Throwable) arg);
                }
                break;
            case 11:
                ((Dialog) arg).dismiss();
                new TaskRunnable(this, 21).run();
                ((OfficeListedMovie) activity).recreate();
                break;
            case 17:
                MessageBar.make((View) arg, Snackbar.LENGTH_LONG, "No Internet Connection !").show();
                break;
            default:
                break;
        }
    }

    /** Newest images first: one album of all of them, then one per folder. */
    private static void loadAlbums(AppCache cache, Context context) {
        AlbumStore store = cache.store;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        synchronized (store) {
            store.albumItems.clear();
            store.albumsByFolder.clear();
            AlbumItem all = new AlbumItem(context.getString(R.string.album_all_photos));
            store.albumItems.add(all);
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    if (path == null) continue;
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                    Photo photo = new Photo(path, uri);
                    all.photos.add(photo);
                    String folder = cursor.getString(2) == null ? "" : cursor.getString(2);
                    AlbumItem album = store.albumsByFolder.get(folder);
                    if (album == null) {
                        album = new AlbumItem(folder);
                        store.albumsByFolder.put(folder, album);
                        store.albumItems.add(album);
                    }
                    album.photos.add(photo);
                }
            }
        }
        cache.ready = true;
    }
}
