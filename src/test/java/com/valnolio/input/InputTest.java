/*
 * A Robolectric test with native graphics. It registers a content provider under MediaStore's
 * authority, adds three small PNGs from two folders, runs the DismissTask preload synchronously,
 * and checks how AppCache groups the images into albums.
 */
package com.valnolio.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.valnolio.videoeditor.easyphotos.models.album.entity.AlbumItem;
import com.valnolio.videoeditor.mymovie.MediaStoreTestProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import app.album.AppCache;
import future.utils.DismissTask;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputTest {

    private static File png(String name, int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // NATIVE graphics mode makes createBitmap and compress produce a real PNG that the preload
        // can read back.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, draining the main looper each time, then asserts
     * the condition once more.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void mediaPreloadGroupsImagesIntoAlbums() throws Exception {
        MediaStoreTestProvider store = Robolectric.setupContentProvider(MediaStoreTestProvider.class, MediaStore.AUTHORITY);
        store.addImage(png("a.png", 8, 8), "Camera", 3);
        store.addImage(png("b.png", 8, 8), "Downloads", 2);
        store.addImage(png("c.png", 8, 8), "Camera", 1);

        AppCache cache = AppCache.getInstance();
        // run() is called on the test thread instead of being scheduled, so the cache is already
        // filled when it returns.
        new DismissTask(cache, RuntimeEnvironment.getApplication(), 4, false).run();

        // Three albums: index 0 holds every image, followed by one album per folder. Camera comes
        // first with its two photos, and Downloads has one.
        assertEquals(3, cache.store.albumItems.size());
        AlbumItem all = cache.store.albumItems.get(0);
        assertEquals(3, all.photos.size());
        assertEquals("Camera", cache.store.albumItems.get(1).name);
        assertEquals(2, cache.store.albumsByFolder.get("Camera").photos.size());
        // The second photo of the all-images album must carry content URI id 2, which fixes the
        // order the preload lists images in.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", all.photos.get(1).uri.toString());
    }
}
