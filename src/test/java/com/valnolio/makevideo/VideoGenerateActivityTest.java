/*
 * Drives the video editor activity end to end under Robolectric: solid-colour photos, theme
 * images, animation frames and music are made with the ffmpeg command-line tool, so ffmpeg and
 * ffprobe must be on the path. The editor is opened the way the crop screen opens it. Tabs, lists
 * and the speed bar are then worked, and export is started with the save button. The resulting
 * file is checked with ffprobe. Background work runs on real threads, so helpers poll in
 * wall-clock time while idling the main looper. setUp resets the activity's static duration and
 * speed fields so no choice carries into the next test.
 */
package com.valnolio.makevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.makevideo.imageeditor.IEManager;
import com.makevideo.imageeditor.transitions.AbstractTransition;
import com.sun.net.httpserver.HttpServer;
import com.valnolio.data.theme.OfficeThemeActivity;
import com.valnolio.music.AudioActivity;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.threading.StoragePaths;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = VideoGenerateActivityTest.Scanner.class)
public class VideoGenerateActivityTest {

    /** The media scanner finishes each file at once. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Replaces the static scanFile, so each path is reported as scanned at once on the calling
         * thread, with a file Uri. Code that waits for scan completion goes on without a real
         * scanner; the MIME types are ignored.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    /**
     * Static, so it counts setUp calls across the whole test class; the clock moves 1 h in the
     * first test, 2 h in the second, and so on.
     */
    private static int runs;
    /**
     * The application's cache directory, where the test photos and music files are written.
     */
    private File dir;

    @Before
    public void setUp() {
        // Each test's clock starts past the last, so the one-second tap guard sees no earlier tap.
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Every media source is reported as 20000 ms long, with a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // Static fields of the activity outlive a test, so they are set back to a known clip
        // duration and speed here.
        VideoGenerateActivity.clipDurationMs = 3000;
        VideoGenerateActivity.speedProgress = 1;
    }

    /**
     * Prefixes "-v error -y", so only errors are printed and outputs are overwritten, and fails
     * the test unless the exit code is 0; e.g. ffmpeg("-i", "a", "b") runs "ffmpeg -v error -y -i
     * a b". Output is inherited, so ffmpeg errors show in the test log.
     */
    private static void ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = "ffmpeg";
        cmd[1] = "-v";
        cmd[2] = "error";
        cmd[3] = "-y";
        System.arraycopy(args, 0, cmd, 4, args.length);
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /**
     * Prints the requested entries as CSV without section names, one line per stream, so two
     * streams give e.g. "video\naudio". Standard output is read fully before waitFor, so the
     * process can't block on a full pipe; the exit code is not checked.
     */
    private static String ffprobe(File file, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return out;
    }

    /** Three 360x640 photos, the way the crop screen leaves them. */
    private ArrayList<String> frames() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        String[] colours = {"red", "green", "blue"};
        for (int i = 0; i < 3; i++) {
            // Names run frame_00000.jpg to frame_00002.jpg, each a single frame of a lavfi colour
            // source.
            File frame = new File(dir, "frame_0000" + i + ".jpg");
            ffmpeg("-f", "lavfi", "-i", "color=c=" + colours[i] + ":s=360x640", "-frames:v", "1", frame.getPath());
            paths.add(frame.getPath());
        }
        return paths;
    }

    /**
     * Polls the condition, running queued main-looper tasks and sleeping 20 ms of real time
     * between polls, and fails after 60 s of wall-clock time. The last idle runs tasks posted just
     * as the condition became true.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the editor as the crop screen does, and waits for its preview to start. */
    private VideoGenerateActivity open(ArrayList<String> paths) throws Exception {
        // A plain activity serves only as the caller, so the intent that start builds can be
        // captured and replayed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoGenerateActivity.start(host, paths);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<VideoGenerateActivity> controller = Robolectric.buildActivity(VideoGenerateActivity.class, intent).setup();
        VideoGenerateActivity activity = controller.get();
        // The preview and both adapters are set up asynchronously, so setup alone does not mean
        // the editor is ready.
        idleUntil(() -> activity.playing && activity.transitionAdapter != null && activity.themeAdapter != null);
        return activity;
    }

    /** A tap on row position of the list, more than the tap guard's second after the last. */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Two seconds of looper time moves the fake clock past the one-second tap guard and lets
        // the scroll settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With no window behind the list, it is measured and laid out by hand at 1080x300, so
        // findViewByPosition can find the row; a row outside that area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the row's centre make a click for the list's item touch
        // handling.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Positions as the tests use them: 1 animations, 2 transitions, 3 music, 4 speed.
     */
    private static void selectTab(VideoGenerateActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.editor_tabs);
        tabs.getTabAt(position).select();
    }

    /** Presses save and waits for the player; returns the video it was given. */
    private static File export(VideoGenerateActivity activity) throws Exception {
        activity.findViewById(R.id.save_button).performClick();
        // The progress dialog must show at once on the click, before any export work has finished.
        assertTrue(activity.progressDialog.isShowing());
        // A one-element array lets the lambda store the intent, since captured locals must be
        // effectively final. Started intents for other activities are taken and dropped until the
        // player's turns up.
        Intent[] player = new Intent[1];
        idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(VideoPlayer.class.getName())) {
                player[0] = next;
            }
            return player[0] != null;
        });
        assertFalse(activity.progressDialog.isShowing());
        File video = new File(player[0].getStringExtra("video_path"));
        // The video must be in the story directory, and the temp directory must exist and be empty
        // once the export ends.
        assertEquals(new File(StoragePaths.videoStoryDirectory), video.getParentFile());
        assertEquals(0, new File(StoragePaths.getTempDir(activity)).list().length);
        return video;
    }

    @Test
    public void exportsThePhotosAtTheChosenDurationWithoutMusicOrTheme() throws Exception {
        VideoGenerateActivity activity = open(frames());
        selectTab(activity, 4);
        SeekBar speed = activity.findViewById(R.id.speed_bar);
        speed.setProgress(0);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly,
        // as a finished drag would.
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        idleUntil(() -> activity.totalDuration == 6000);

        File video = export(activity);

        // A lone video stream shows that no audio track is added when no music is chosen.
        assertEquals("video", ffprobe(video, "stream=codec_type"));
        assertEquals("360,640", ffprobe(video, "stream=width,height"));
        assertEquals(6.0, Double.parseDouble(ffprobe(video, "format=duration")), 0.2);
    }

    @Test
    public void exportsWithTheChosenMusicThemeAndAnimation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File themes = new File(StoragePaths.getThemesDirPath(context));
        themes.mkdirs();
        // A half-transparent yellow 360x100 RGBA image, written to the themes directory before the
        // editor opens, so it is already on disk.
        ffmpeg("-f", "lavfi", "-i", "color=c=yellow@0.5:s=360x100,format=rgba", "-frames:v", "1", new File(themes, "theme2.png").getPath());
        File design = new File(StoragePaths.getAnimationDirPath(context), "livedesign1");
        design.mkdirs();
        // Five frames, d00000.png to d00004.png, numbered from 0 in the livedesign1 folder; the
        // wait below expects all five in framePaths.
        ffmpeg("-f", "lavfi", "-i", "testsrc=s=360x200:r=5,format=rgba", "-frames:v", "5", "-start_number", "0", new File(design, "d%05d.png").getPath());
        File music = new File(dir, "song.mp3");
        // A 20-second tone, longer than the video.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=20", music.getPath());
        VideoGenerateActivity activity = open(frames());

        tap(activity.findViewById(R.id.theme_list), 1);
        assertEquals(View.VISIBLE, activity.themeOverlay.getVisibility());
        selectTab(activity, 1);
        tap(activity.findViewById(R.id.animation_list), 1);
        idleUntil(() -> VideoGenerateActivity.framePaths.size() == 5 && !activity.isAnimationStopped);
        assertEquals(View.VISIBLE, activity.animationOverlay.getVisibility());

        selectTab(activity, 3);
        activity.findViewById(R.id.add_music).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent picker = request.intent;
        assertEquals(AudioActivity.class.getName(), picker.getComponent().getClassName());
        // The music picker is started for a result with request code 786.
        assertEquals(786, request.requestCode);
        Intent picked = new Intent().putExtra("audiopath", music.getPath()).putExtra("audioname", "Song");
        // Delivers the picked track as if the picker had returned it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals("Song", activity.musicNameText.getText().toString());
        assertEquals(View.VISIBLE, activity.musicLayout.getVisibility());

        File video = export(activity);

        assertEquals("video\naudio", ffprobe(video, "stream=codec_type"));
        // Only the first line is the video stream's size; the audio stream adds its own line.
        assertEquals("360,640", ffprobe(video, "stream=width,height").split("\n")[0]);
        assertEquals(9.0, Double.parseDouble(ffprobe(video, "format=duration")), 0.3);
    }

    @Test
    public void aThemeNotOnDiskIsDownloadedByTheThemeScreenAndShownOnReturn() throws Exception {
        // Port 0 lets the system pick a free port. The server serves stubs/content and is stopped
        // in finally even when an assertion fails.
        HttpServer server = ContentServer.start(0, new File("stubs/content"));
        try {
            VideoGenerateActivity activity = open(frames());
            // Row 7's theme is not on disk, so the tap opens the theme screen for a result with
            // code 412 instead of applying it.
            tap(activity.findViewById(R.id.theme_list), 7);
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(412, request.requestCode);
            // The theme screen is built from the captured intent to play the started activity.
            OfficeThemeActivity screen = Robolectric.buildActivity(OfficeThemeActivity.class, request.intent).setup().get();

            // theme8 is fetched with the first tap and returned with the second.
            tap(screen.findViewById(R.id.recyclerView), 6);
            File theme = new File(StoragePaths.getThemesDirPath(screen), "theme8.png");
            idleUntil(() -> theme.exists() && !ShadowDialog.getLatestDialog().isShowing());
            tap(screen.findViewById(R.id.recyclerView), 6);
            // Hands the theme screen's result code and intent to the editor, as the system would.
            shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(View.VISIBLE, activity.themeOverlay.getVisibility());
            // The chosen theme's path is also stored in the preferences under "theme".
            assertEquals(theme.getPath(), DashboardManager.preferences.getString("theme", null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anAnimationFolderWithoutFramesHidesItsOverlay() throws Exception {
        // An empty livedesign1 folder: the design exists but has no frames.
        new File(StoragePaths.getAnimationDirPath(RuntimeEnvironment.getApplication()), "livedesign1").mkdirs();
        VideoGenerateActivity activity = open(frames());
        // A stale entry lets the test see the list being cleared by the tap.
        VideoGenerateActivity.framePaths.add("an earlier design's frame");
        selectTab(activity, 1);
        tap(activity.findViewById(R.id.animation_list), 1);
        idleUntil(VideoGenerateActivity.framePaths::isEmpty);
        // After the list empties, a short real sleep and an idle let a later posted visibility
        // change run before the check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.animationOverlay.getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theChosenTransitionReachesTheRendererForItsSlideshowOnly() throws Exception {
        VideoGenerateActivity activity = open(frames());
        selectTab(activity, 2);

        tap(activity.findViewById(R.id.transition_list), 3);
        // IEManager's transitions map is read by reflection; it is keyed by clip index.
        Field field = IEManager.class.getDeclaredField("transitions");
        field.setAccessible(true);
        Map<Integer, AbstractTransition> transitions = (Map<Integer, AbstractTransition>) field.get(IEManager.getInstance());
        // Key 2 shows that the last of the three clips has its transition.
        idleUntil(() -> transitions.get(2) != null);

        assertEquals(3, activity.selectedTransition);
        for (int clip = 0; clip < 3; clip++) {
            // Each clip's transition must be the class resolveTransition gives for that clip's
            // entry in transitionSet3.
            assertEquals(VideoGenerateActivity.resolveTransition(activity, activity.transitionSet3[clip]).getClass(), transitions.get(clip).getClass());
        }

        // Opening a second editor must empty the shared map, so the first slideshow's transitions
        // don't reach the new one.
        open(frames());
        assertTrue(transitions.isEmpty());
    }

    @Test
    public void aFailedFfmpegRunEndsTheExportWithItsMessage() throws Exception {
        // A .mp3 file holding plain text, which ffmpeg can't decode, makes the export fail.
        File music = new File(dir, "broken.mp3");
        java.nio.file.Files.write(music.toPath(), "not audio".getBytes(StandardCharsets.UTF_8));
        VideoGenerateActivity activity = open(frames());
        selectTab(activity, 3);
        activity.findViewById(R.id.add_music).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audiopath", music.getPath()).putExtra("audioname", "Broken"));

        activity.findViewById(R.id.save_button).performClick();
        // Waits for any toast; its text is checked below.
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Export failed"));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.saveButton.getVisibility());
        // No player is started after a failed export.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
