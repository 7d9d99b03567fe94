/*
 * Robolectric tests of the saved-videos list and the player screens, run against
 * MediaStoreTestProvider registered under the media store authority. setUp installs a fresh
 * provider and clears the static tap guard. addVideo renders a real clip with ffmpeg, tells the
 * shadow player and metadata reader its length and size, and inserts a media store row. Each test
 * opens the list or a player, clicks views, then checks started intents, dialogs, toasts, whether
 * files exist and how many video rows the provider holds. Where the result arrives later, the test
 * sleeps and idles the main looper in a bounded loop.
 */
package com.valnolio.videoeditor.mymovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.valnolio.videoeditor.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import consent.AdGate;
import util.ActivityChecker;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SavedVideosTest {
    /**
     * Recreated for each test. Tests use it to insert video rows and, after a delete, to count the
     * rows left in the video table.
     */
    private MediaStoreTestProvider mediaStore;
    /**
     * Kept in the order they were added, so videos.get(0) is the first clip a test added.
     */
    private final List<File> videos = new ArrayList<>();

    @Before
    public void setUp() {
        mediaStore = Robolectric.setupContentProvider(MediaStoreTestProvider.class, MediaStore.AUTHORITY);
        // The tap guard lives as long as the process, while Robolectric restarts the clock for each test.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ActivityChecker.class, "lastPassed")).clear();
    }

    /**
     * Makes a two-second 320x240 video with ffmpeg in the folder the app exports to (DCIM/videostory),
     * adds it to the media store and tells the platform's player and metadata reader (shadows here)
     * what the file holds.
     */
    private File addVideo(String name, long taken) throws Exception {
        // The exported videos live in external storage under DCIM/videostory. The relative_path
        // stored below must match this folder.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/videostory");
        dir.mkdirs();
        File file = new File(dir, name);
        // The lavfi testsrc source at 10 fps for 2 s gives a 20-frame 320x240 clip. -y overwrites
        // a file of the same name, ffmpeg must be on the PATH, and inheritIO sends its errors to
        // the test output.
        Process process = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=320x240:rate=10", "-t", "2", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        // A nonzero exit stops the test before a row is added for a file that may not exist.
        assertEquals(0, process.waitFor());
        // MediaInfo(2000, 0) gives a 2000 ms duration and no preparation delay, so the shadow
        // player can prepare at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Keyed by file path. The value is in milliseconds, so the info sheet's expected length is
        // 2000 ms, shown as 00:02.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        // The size is read after ffmpeg finishes, so it is the real byte count of the clip.
        values.put("_size", file.length());
        values.put("duration", 2000);
        // The taken time sets the list order. The list tests expect the clip with the larger value
        // (2000) in the first row.
        values.put("datetaken", taken);
        values.put("relative_path", Environment.DIRECTORY_DCIM + "/videostory/");
        // SQLite assigns the _id. The returned uri is not needed here.
        mediaStore.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        videos.add(file);
        return file;
    }

    /**
     * setup() runs create, start and resume. The idle afterwards runs work the list posts to the
     * main looper, such as filling its rows.
     */
    private OfficeListedMovie openList() {
        OfficeListedMovie list = Robolectric.buildActivity(OfficeListedMovie.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private MyPlayer openPlayer(File video) {
        // Same extra key the list puts on the intent when a row is tapped.
        Intent intent = new Intent().putExtra("video_path", video.getPath());
        return Robolectric.buildActivity(MyPlayer.class, intent).setup().get();
    }

    private View dialogView(FragmentActivity player) {
        // Idling lets a pending DialogFragment commit run, so the fragment and its view exist
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : player.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return fragment.getView();
            }
        }
        // Reached when no DialogFragment is attached, so a test fails here rather than on a null
        // view.
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void listShowsSavedVideosAndATapPlaysOneInMyPlayer() throws Exception {
        addVideo("first.mp4", 1000);
        addVideo("second.mp4", 2000);
        OfficeListedMovie list = openList();
        RecyclerView rows = list.findViewById(R.id.rvAlubmPhotos);
        // The RecyclerView creates child rows only after a measure and layout, done here by hand
        // on a 1080x1920 area.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is second.mp4 (taken 2000, newer than 1000). Its title is shown without the
        // extension.
        assertEquals("second", ((TextView) rows.getChildAt(0).findViewById(R.id.tvVideoTitle)).getText().toString());
        // Row 1 is first.mp4, so the started intent must carry videos.get(0).
        rows.getChildAt(1).findViewById(R.id.cardview).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MyPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(videos.get(0).getPath(), next.getStringExtra("video_path"));
        // Robolectric only records the started intent, so the player is built from it by hand.
        MyPlayer player = Robolectric.buildActivity(MyPlayer.class, next).setup().get();
        assertEquals("first.mp4", ((TextView) player.findViewById(R.id.control_title)).getText().toString());
        // Playing right after setup relies on the zero preparation delay that addVideo registered.
        assertEquals(VideoView.STATE_PLAYING, player.videoView.getCurrentPlayState());
    }

    @Test
    public void deleteFromTheListClosesTheDialogAndDropsTheRow() throws Exception {
        addVideo("keep.mp4", 1000);
        File video = addVideo("gone.mp4", 2000);
        ActivityController<OfficeListedMovie> controller = Robolectric.buildActivity(OfficeListedMovie.class).setup();
        OfficeListedMovie list = controller.get();
        RecyclerView rows = list.findViewById(R.id.rvAlubmPhotos);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row 0 is gone.mp4, the newest, so its delete button is the one pressed.
        rows.getChildAt(0).findViewById(R.id.ivBtnDelete).performClick();
        // On this narrow screen the dialog keeps 8 dp each side: a margin given as a share of the width.
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        // horizontalMargin is a share of the width: with density 2 and width 720 px, for example,
        // 16/720 ≈ 0.0222, checked to within 1e-4.
        assertEquals(8 * screen.density / screen.widthPixels, ShadowDialog.getLatestDialog().getWindow().getAttributes().horizontalMargin, 1e-4f);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits up to 100 rounds until the controller holds an activity other than the one first
        // opened. That is why the rows are looked up again from controller.get() below.
        for (int i = 0; i < 100 && controller.get() == list; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Video Deleted Successfully", ShadowToast.getTextOfLatestToast());
        rows = controller.get().findViewById(R.id.rvAlubmPhotos);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(video.exists());
        // The provider's delete also removes the file, so one row and one file are left: keep.mp4.
        assertEquals(1, mediaStore.count());
    }

    @Test
    public void emptyListShowsTheCreatePrompt() {
        // No video was added, so the media store is empty.
        OfficeListedMovie list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.llCreateStroy).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rvAlubmPhotos).getVisibility());
    }

    @Test
    public void infoShowsSizeLengthAndResolution() throws Exception {
        File video = addVideo("info.mp4", 1000);
        MyPlayer player = openPlayer(video);
        player.findViewById(R.id.btn_info).performClick();
        View sheet = dialogView(player);
        String size = ((TextView) sheet.findViewById(R.id.txt_size)).getText().toString();
        // Accepts values such as "900 B", "45 kB" or "45.3 kB". The exact byte count depends on
        // ffmpeg's output, so only the format is checked.
        assertTrue(size, size.matches("\\d+(\\.\\d)? k?B"));
        assertEquals("00:02", ((TextView) sheet.findViewById(R.id.txt_length)).getText().toString());
        assertEquals("320x240", ((TextView) sheet.findViewById(R.id.txt_resolution)).getText().toString());
        // The format is shown as the file extension with its dot.
        assertEquals(".mp4", ((TextView) sheet.findViewById(R.id.txt_format)).getText().toString());
    }

    @Test
    public void infoShowsTheSizeOfAVideoOverTwoGigabytes() throws Exception {
        File video = addVideo("big.mp4", 1000);
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // 3,000,000,000 bytes is more than Integer.MAX_VALUE (2,147,483,647). In 1000-based
            // units it is 3.0 GB, where 1024-based units would give about 2.8.
            file.setLength(3_000_000_000L);
        }
        Intent intent = new Intent().putExtra("video_path", video.getPath());
        // Both player activities get the same intent and must show the same size.
        for (Class<? extends FragmentActivity> type : List.of(VideoPlayer.class, StatusPlayer.class)) {
            FragmentActivity player = Robolectric.buildActivity(type, intent).setup().get();
            player.findViewById(R.id.btn_info).performClick();
            assertEquals("3.0 GB", ((TextView) dialogView(player).findViewById(R.id.txt_size)).getText().toString());
        }
    }

    @Test
    public void shareStartsAChooserWithTheFilesContentUri() throws Exception {
        MyPlayer player = openPlayer(addVideo("share.mp4", 1000));
        player.findViewById(R.id.gallery_sharebtn).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content uri, not a file uri, under the app's own provider authority. Its path ends
        // with the file name.
        assertEquals("content", stream.getScheme());
        assertEquals("com.valnolio.videoeditor.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/share.mp4"));
    }

    @Test
    public void deleteRemovesTheFileAndItsRowAndReturnsToTheList() throws Exception {
        addVideo("keep.mp4", 1000);
        File video = addVideo("gone.mp4", 2000);
        MyPlayer player = openPlayer(video);
        player.findViewById(R.id.gallery_deletebtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = null;
        // Polls up to 100 rounds. If no activity is ever started, next stays null and the check
        // below fails.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(player).getNextStartedActivity();
        }
        assertEquals(OfficeListedMovie.class.getName(), next.getComponent().getClassName());
        assertFalse(video.exists());
        assertEquals(1, mediaStore.count());
        // The player finishes itself after sending the user back to the list.
        assertTrue(player.isFinishing());
    }

    @Test
    public void exitDialogRateOpensTheStoreListing() throws Exception {
        MyPlayer player = openPlayer(addVideo("exit.mp4", 1000));
        // Back press shows the exit dialog, which dialogView then finds as a DialogFragment.
        player.onBackPressed();
        dialogView(player).findViewById(R.id.rate).performClick();
        Intent store = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the ending is checked, so any scheme or host passes as long as it ends with the
        // app's package id.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=com.valnolio.videoeditor"));
    }

    @Test
    public void playerBannerLoadsOnceConsentIsGivenAfterTheFirstLayout() throws Exception {
        Intent intent = new Intent().putExtra("video_path", addVideo("ad.mp4", 1000).getPath());
        // consentGiven is static. It is false while the activity is created, so the first layout
        // loads no banner. It stays true after this test.
        AdGate.consentGiven = false;
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdGate.consentGiven = true;
        // Dispatching a global layout by hand stands in for the next layout pass, which now sees
        // consent given.
        player.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(player.bannerAdView != null);
    }
}
