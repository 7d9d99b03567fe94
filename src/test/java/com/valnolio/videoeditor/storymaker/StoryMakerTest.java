/*
 * Robolectric tests, with native graphics so bitmaps really encode and decode, of the story-reel
 * feed, the template download, photo slot filling with cropping, and the export. givePhotos writes
 * two 90x160 PNG photos and publishes them as the only album in AppCache. openFeed serves a
 * content folder over a local HTTP server on a free port, and stopServer shuts it down after each
 * test. await repeatedly sleeps, idles the main looper and checks a condition, then asserts it.
 * Exports are checked with ffprobe, which must be on the PATH.
 */
package com.valnolio.videoeditor.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valnolio.cropper.CropSingleActivity;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.easyphotos.models.album.entity.AlbumItem;
import com.valnolio.videoeditor.easyphotos.models.album.entity.Photo;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.adapter.ImageItemViewHolder;
import app.adapter.StoryViewHolder;
import app.album.AppCache;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryMakerTest {
    /**
     * Set by openFeed. A test that stops it itself also nulls it, so the After method does not
     * stop it again.
     */
    private HttpServer server;

    /** Robolectric's media classes know no files: the reels play as 2 s clips, templates last 2 s. */
    private static void knowDuration(File template) {
        // The key is the template's output.mp4 path, value 2000 ms. Without it the length cannot
        // be read, which the last slot test covers on purpose.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(new File(template, "output.mp4").getPath()),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    }

    @Before
    public void givePhotos() throws Exception {
        // Every data source reports 2000 ms with no preparation delay, so each reel can prepare at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        AlbumItem all = new AlbumItem("All Photos");
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            // Two different colours keep the two photos apart. At 90x160 they are portrait 9:16.
            bitmap.eraseColor(i == 0 ? 0xFF336699 : 0xFF993366);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            all.photos.add(new Photo(file.getPath(), Uri.fromFile(file)));
        }
        // Clearing first leaves exactly one album, whatever an earlier test put in the instance
        // getInstance returns.
        AppCache.getInstance().store.albumItems.clear();
        AppCache.getInstance().store.albumItems.add(all);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 1500 rounds of 20 ms sleep plus an idle, about 30 s in all. The final assert fails
        // a test whose condition never became true.
        for (int i = 0; i < 1500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private StoryMakerActivity openFeed(File content, int reels) throws Exception {
        // Port 0 lets the system pick a free port. Tests read the chosen one back from
        // server.getAddress().
        server = ContentServer.start(0, content);
        StoryMakerActivity feed = Robolectric.buildActivity(StoryMakerActivity.class).setup().get();
        // Returns once the first load has delivered the expected number of reels.
        await(() -> feed.videoBeans.size() == reels);
        return feed;
    }

    private static StoryViewHolder page(StoryMakerActivity feed, int position) throws Exception {
        // The holder exists only after the pager has laid out that position.
        await(() -> feed.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return (StoryViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text exactly equals the given one.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static File template(int reel) throws Exception {
        File dir = Files.createTempDirectory("reel").toFile();
        // The name pads the number with six zeros, so reel 2 reads 0000002.zip. Only single-digit
        // reel numbers match the stub names.
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Path.of("stubs/content/data/reel/zip/000000" + reel + ".zip")))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Each entry is written by its name straight into the temp folder, so the zip must
                // hold plain top-level files.
                Files.copy(zip, new File(dir, e.getName()).toPath());
            }
        }
        return dir;
    }

    @Test
    public void feedFillsNewestFirstAndPagesInTheRest() throws Exception {
        File content = Files.createTempDirectory("content").toFile();
        for (String[] kind : new String[][]{{"image", "jpg"}, {"video", "mp4"}, {"zip", "zip"}}) {
            File dir = new File(content, "data/reel/" + kind[0]);
            dir.mkdirs();
            // Makes 23 copies of the first stub of each kind, named 0000001 to 0000023 by the %07d
            // format.
            for (int i = 1; i <= 23; i++) {
                Files.copy(Path.of("stubs/content/data/reel/" + kind[0] + "/0000001." + kind[1]), new File(dir, String.format("%07d.%s", i, kind[1])).toPath());
            }
        }
        StoryMakerActivity feed = openFeed(content, 20);
        // The first page holds 20 reels, newest first: ids 23 down to 4 (23 − 19 = 4).
        assertEquals(23, feed.videoBeans.get(0).getId());
        assertEquals(4, feed.videoBeans.get(19).getId());
        // Reel urls point at the local server's chosen port.
        assertEquals(server.getAddress().getPort(), Uri.parse(feed.videoBeans.get(0).getvideoURL()).getPort());
        assertTrue(feed.videoBeans.get(0).getvideoURL().endsWith("data/reel/video/0000023.mp4"));
        // The first reel plays in its page.
        await(() -> feed.videoView.getParent() == page(feed, 0).container);

        // Jumping to the last loaded reel (position 19) makes the feed load the remaining three,
        // ids 3, 2 and 1, so position 22 holds id 1.
        feed.viewPager.setCurrentItem(19, false);
        await(() -> feed.videoBeans.size() == 23);
        assertEquals(1, feed.videoBeans.get(22).getId());
        assertEquals(23, feed.reelAdapter.getItemCount());

        // On the last reel no reels remain, so the count stays 23 and a toast says so.
        feed.viewPager.setCurrentItem(22, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23, feed.videoBeans.size());
        assertEquals("No More StoryReel !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void makeVideoDownloadsUnzipsAndOpensThePhotoSlots() throws Exception {
        // The stub content serves three reels, newest first: ids 3, 2, 1.
        StoryMakerActivity feed = openFeed(new File("stubs/content"), 3);
        // Position 1 is reel id 2, so its template unpacks into videostory/reel/2.
        page(feed, 1).makeButton.performClick();
        await(() -> shadowOf(feed).peekNextStartedActivity() != null);
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(ReelPhotoActivity.class.getName(), next.getComponent().getClassName());
        File folder = new File(next.getStringExtra("filepath"));
        assertEquals(new File(feed.getFilesDir(), "videostory/reel/2"), folder);
        assertTrue(new File(folder, "python.json").isFile());
        assertTrue(new File(folder, "output.mp4").isFile());
        // The downloaded zip is removed once it has been unpacked.
        assertFalse(new File(folder.getPath() + ".zip").exists());

        // Registered before the slot screen opens, so it can read the template's length.
        knowDuration(folder);
        ReelPhotoActivity reel = Robolectric.buildActivity(ReelPhotoActivity.class, next).setup().get();
        await(() -> reel.imagePaths != null);
        assertEquals(2, reel.imagePaths.length);
        assertEquals(2, reel.imageAdapter.getItemCount());
        // Template 2 has two photo slots, none filled yet.
        assertEquals("Please select 1-2 photos (0/2)", reel.totalText.getText().toString());
    }

    @Test
    public void filledSlotsExportAReelAndOpenThePlayer() throws Exception {
        File template = template(2);
        knowDuration(template);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReelPhotoActivity.class).putExtra("filepath", template.getPath());
        ReelPhotoActivity reel = Robolectric.buildActivity(ReelPhotoActivity.class, start).setup().get();
        await(() -> reel.imagePaths != null);
        for (int slot = 0; slot < 2; slot++) {
            int photo = slot;
            await(() -> reel.photoRecycler.findViewHolderForAdapterPosition(photo) != null);
            // Tapping a photo starts the crop screen for a result, which the test then runs by
            // hand.
            reel.photoRecycler.findViewHolderForAdapterPosition(photo).itemView.performClick();
            Intent cropIntent = shadowOf(reel).getNextStartedActivityForResult().intent;
            assertEquals(CropSingleActivity.class.getName(), cropIntent.getComponent().getClassName());
            CropSingleActivity crop = Robolectric.buildActivity(CropSingleActivity.class, cropIntent).setup().get();
            await(() -> crop.cropView.getCropRect() != null);
            // The crop rectangle spans the full 90-px width of the photo.
            assertEquals(90, crop.cropView.getCropRect().width());
            crop.findViewById(R.id.btn_crop_done).performClick();
            await(crop::isFinishing);
            // Robolectric does not deliver results between activities, so the crop's result intent
            // is handed to the slot screen here.
            shadowOf(reel).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        }
        // selectedIndex is static and reads 0 once both slots are filled.
        assertEquals(0, ReelPhotoActivity.selectedIndex);
        // The slot now holds a cropped copy, not the original photo path.
        assertTrue(reel.imagePaths[1].contains("reel_crop_"));
        assertEquals("Please select 1-2 photos (2/2)", reel.totalText.getText().toString());

        // Empties the started-activity queue so the next peek sees only what the save button
        // starts.
        while (shadowOf(reel).getNextStartedActivity() != null) {
            // the crop screens started above
        }
        // The app's DCIM folder name is fixed when its class first loads, in an earlier test's
        // sandbox folder here; the export writes under this test's one.
        new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "videostory").mkdirs();
        reel.findViewById(R.id.btn_save).performClick();
        await(() -> shadowOf(reel).peekNextStartedActivity() != null);
        Intent player = shadowOf(reel).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        File video = new File(player.getStringExtra("video_path"));
        // The name is video_ followed by digits and underscores, inside DCIM/videostory.
        assertTrue(video.getPath().matches(".*/DCIM/videostory/video_[0-9_]+\\.mp4"));
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=codec_name,width,height", "-of", "csv=p=0", video.getPath()).start();
        // The first video stream must be H.264 at 180x320, the same 9:16 shape as the 90x160
        // photos.
        assertEquals("h264,180,320", new String(probe.getInputStream().readAllBytes()).trim());
    }

    @Test
    public void aPhotoRowReboundToAnEmptySlotShowsNoPhoto() throws Exception {
        File template = template(2);
        knowDuration(template);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReelPhotoActivity.class).putExtra("filepath", template.getPath());
        ReelPhotoActivity reel = Robolectric.buildActivity(ReelPhotoActivity.class, start).setup().get();
        // Waits for the slot data and for the first row of the selected-images list.
        await(() -> reel.imagePaths != null && reel.imageRecycler.findViewHolderForAdapterPosition(0) != null);
        ImageItemViewHolder row = (ImageItemViewHolder) reel.imageRecycler.findViewHolderForAdapterPosition(0);
        reel.imagePaths[0] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo0.png").getPath();
        // Binds slot 0 with a real photo path. The image loads later, so the next line waits for
        // it.
        reel.imageAdapter.onBindViewHolder(row, 0);
        await(() -> row.imageView.getDrawable() != null);
        // Recycled for slot 2, which is still empty.
        reel.imageAdapter.onBindViewHolder(row, 1);
        assertEquals(null, row.imageView.getDrawable());
    }

    @Test
    public void templateWithoutAReadableLengthStillOpensThePhotoSlots() throws Exception {
        // No knowDuration call, so the metadata reader has no length for this template's
        // output.mp4.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReelPhotoActivity.class).putExtra("filepath", template(2).getPath());
        ReelPhotoActivity reel = Robolectric.buildActivity(ReelPhotoActivity.class, start).setup().get();
        await(() -> reel.imagePaths != null);
        assertEquals(2, reel.imagePaths.length);
    }

    @Test
    public void offlineMakeVideoShowsTheNoInternetMessage() throws Exception {
        StoryMakerActivity feed = openFeed(new File("stubs/content"), 3);
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) feed.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page(feed, 0).makeButton.performClick();
        // The message is looked for as text in the view tree under rootView, not as a toast.
        await(() -> shows(feed.rootView, "No Internet Connection !"));
    }

    @Test
    public void failedDownloadAsksToRetry() throws Exception {
        StoryMakerActivity feed = openFeed(new File("stubs/content"), 3);
        // Stopping the server makes the template download fail. Nulling it keeps the After method
        // from stopping it again.
        server.stop(0);
        server = null;
        page(feed, 0).makeButton.performClick();
        await(() -> "Retry Download !".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download opens no slot screen.
        assertEquals(null, shadowOf(feed).peekNextStartedActivity());
    }
}
