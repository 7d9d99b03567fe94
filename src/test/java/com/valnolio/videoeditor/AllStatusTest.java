/*
 * Robolectric tests of the AllStatus home screen. They check which screen or intent each card
 * starts, and that the latest-video card picks the newest file in the export folder by
 * modification time, falling back to a no-video card when the folder is empty. They also check
 * that the first run writes a music track, a theme image with a .nomedia marker, and an unpacked
 * animation to storage. The before-hook empties the export folder, so each test sees only the
 * files it writes with video. The click and target helpers read the intent each click started from
 * the shadow activity.
 */
package com.valnolio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valnolio.videoeditor.easyphotos.ui.PuzzleSelectorActivity;
import com.valnolio.videoeditor.mymovie.OfficeListedMovie;
import com.valnolio.videoeditor.mymovie.StatusPlayer;
import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.threading.StoragePaths;
import paths.MediaPaths;

@RunWith(RobolectricTestRunner.class)
public class AllStatusTest {

    @Before
    public void emptyTheExportFolder() {
        // listFiles gives null while the folder does not exist yet, as on a fresh run, so the loop
        // is skipped then.
        File[] files = new File(MediaPaths.getVideoDir()).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Writes an empty file into the export folder and stamps its modification time in
     * milliseconds, which is what the home screen orders exports by.
     */
    private static File video(String name, long modified) throws IOException {
        File dir = new File(MediaPaths.getVideoDir());
        // The folder may not exist before the first video of a test, and opening the output stream
        // would fail without it.
        dir.mkdirs();
        File file = new File(dir, name);
        new FileOutputStream(file).close();
        file.setLastModified(modified);
        return file;
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so it returns only what this
     * click started, or null if it started nothing.
     */
    private static Intent click(AllStatus home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Only for explicit intents: an implicit one such as the rate-us VIEW has no component, and
     * this would throw.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachCardOpensItsScreen() throws IOException {
        // With a single export, the play card must carry exactly this file's absolute path.
        File newest = video("video_2.mp4", 2_000_000L);
        AllStatus home = Robolectric.setupActivity(AllStatus.class);

        assertEquals(Intent.ACTION_VIEW, click(home, R.id.card_rateus).getAction());
        assertEquals(AppSettings.class.getName(), target(click(home, R.id.card_settings)));
        Intent share = click(home, R.id.card_share);
        // Share starts a wrapper intent whose EXTRA_INTENT holds the actual ACTION_SEND, so the
        // inner action is checked.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(PuzzleSelectorActivity.class.getName(), target(click(home, R.id.card_slideshow)));
        Intent play = click(home, R.id.lnr_video);
        assertEquals(StatusPlayer.class.getName(), target(play));
        assertEquals(newest.getAbsolutePath(), play.getStringExtra("video_path"));
        assertEquals(OfficeListedMovie.class.getName(), target(click(home, R.id.card_myvideo)));
        assertEquals(OfficeListedMovie.class.getName(), target(click(home, R.id.card_mystudio)));
        assertEquals(StoryMakerActivity.class.getName(), target(click(home, R.id.card_reel)));
        assertEquals(StoryMakerActivity.class.getName(), target(click(home, R.id.card_status)));
    }

    @Test
    public void latestVideoCardShowsTheNewestExportAndTheNoVideoCardWhenThereIsNone() throws IOException {
        // Built right after the folder was emptied, so no export exists and the no-video card must
        // show and lead to the slideshow picker.
        AllStatus empty = Robolectric.setupActivity(AllStatus.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.card_novideo).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.lnr_video).getVisibility());
        assertEquals(PuzzleSelectorActivity.class.getName(), target(click(empty, R.id.card_novideo)));

        // Written out of time order, and the newest name sorts neither first nor last, so only the
        // modification time (3_000_000 ms) can pick video_new.
        video("video_old.mp4", 1_000_000L);
        video("video_new.mp4", 3_000_000L);
        video("video_mid.mp4", 2_000_000L);
        AllStatus home = Robolectric.setupActivity(AllStatus.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnr_video).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.card_novideo).getVisibility());
        // The card shows the file name without its .mp4 extension.
        assertEquals("video_new", ((TextView) home.findViewById(R.id.tv_album_name)).getText().toString());
    }

    @Test
    public void firstRunCopiesTheDefaultTrackThemesAndAnimation() throws Exception {
        AllStatus home = Robolectric.setupActivity(AllStatus.class);
        File music = new File(home.musicPath);
        File theme = new File(StoragePaths.getThemesDir(home), "theme2.png");
        File frame = new File(StoragePaths.getAnimationDir(home), "livedesign1/d00001.png");
        File zip = new File(StoragePaths.getAnimationDir(home), "livedesign1.zip");
        // The animation is unpacked off the main thread, so this polls up to 100 times at 50 ms,
        // at most 5 s, until the zip is gone and the first frame exists.
        for (int i = 0; i < 100 && (zip.exists() || !frame.exists()); i++) {
            Thread.sleep(50);
        }
        // Runs whatever the background copy posted back to the main looper before the files are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(music.length() > 0);
        assertTrue(theme.length() > 0);
        assertTrue(new File(StoragePaths.getThemesDir(home), ".nomedia").exists());
        assertTrue(frame.length() > 0);
        assertFalse(zip.exists());
    }
}
