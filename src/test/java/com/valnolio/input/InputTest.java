package com.valnolio.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.valnolio.videoeditor.easyphotos.models.album.entity.AlbumItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import app.album.AppCache;
import future.utils.DismissTask;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputTest {

    /** A media store holding the rows the test gives it, and opening each row's file by its id. */
    public static final class Media extends ContentProvider {
        static MatrixCursor rows;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { rows.moveToPosition(-1); return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            for (rows.moveToPosition(-1); rows.moveToNext(); ) {
                if (rows.getLong(0) == ContentUris.parseId(uri)) return ParcelFileDescriptor.open(new File(rows.getString(1)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
            throw new FileNotFoundException(uri.toString());
        }
    }

    private static File png(String name, int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void mediaPreloadGroupsImagesIntoAlbums() throws Exception {
        Media.rows = new MatrixCursor(new String[]{"_id", "_data", "bucket_display_name"});
        Media.rows.addRow(new Object[]{1L, png("a.png", 8, 8).getPath(), "Camera"});
        Media.rows.addRow(new Object[]{2L, png("b.png", 8, 8).getPath(), "Downloads"});
        Media.rows.addRow(new Object[]{3L, png("c.png", 8, 8).getPath(), "Camera"});
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        AppCache cache = AppCache.getInstance();
        new DismissTask(cache, RuntimeEnvironment.getApplication(), 4, false).run();

        assertEquals(3, cache.store.albumItems.size());
        AlbumItem all = cache.store.albumItems.get(0);
        assertEquals(3, all.photos.size());
        assertEquals("Camera", cache.store.albumItems.get(1).name);
        assertEquals(2, cache.store.itemMap.get("Camera").photos.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", all.photos.get(1).uri.toString());
    }
}
