/*
 * Robolectric tests for the theme and animation download screens, run against a local HTTP server
 * that is started before and stopped after each test and serves the CONTENT folder. Taps are sent
 * as real touch events on grid rows. Because downloads finish off the main thread, await polls a
 * condition while draining the main looper. The tests check files on disk, the rows' download
 * badges, the result intent's extras, the offline dialog and the ad banner's response to a later
 * consent. stopServer also puts the static consent flag back to true, so one test's change cannot
 * carry into the next.
 */
package com.valnolio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.valnolio.data.animation.OfficeAnimationActivity;
import com.valnolio.data.theme.OfficeThemeActivity;
import com.valnolio.videoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import app.threading.StoragePaths;
import consent.AdGate;
import contentserver.ContentServer;

// The theme and animation screens fetch the chosen item from the content server, then hand it back.
@RunWith(RobolectricTestRunner.class)
public class OfficeDownloadTest {
    /**
     * A relative path, resolved against the test's working directory; it holds what the server
     * returns for the chosen items.
     */
    private static final File CONTENT = new File("stubs/content");
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, CONTENT);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // consentGiven is static, and the consent test sets it to false, so it is set back to true
        // after every test.
        AdGate.consentGiven = true;
    }

    private static View row(Activity activity, int index) {
        // Pending layout and adapter updates run first; findViewByPosition returns null for a row
        // that has not been laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(index);
    }

    // A tap at the middle of the row, a while after the previous one.
    private static void tap(Activity activity, int index) {
        // Advancing the looper clock two seconds also moves SystemClock forward, so a one-second
        // repeat-tap guard like ActivityChecker's does not drop this tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View row = row(activity, index);
        // Row left and top are relative to the RecyclerView, so this centre point is already in
        // the coordinates the grid's dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // A down and an up at the same point 50 ms apart, with no movement in between, which reads
        // as a click rather than a scroll or a long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // At most 250 polls with 20 ms real sleeps, about five seconds. The sleeps give server and
        // worker threads time, and idle runs whatever they posted to the main thread.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a timeout fails the test here.
        assertTrue(done.call());
    }

    private static void assertReturned(Activity activity, String folderName, int pos) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(folderName, result.getStringExtra("foldername"));
        // -1 as the default makes a missing "pos" extra fail instead of passing as 0.
        assertEquals(pos, result.getIntExtra("pos", -1));
    }

    @Test
    public void aThemeTheServerLacksIsNotStoredAndStaysOffered() throws Exception {
        OfficeThemeActivity activity = Robolectric.buildActivity(OfficeThemeActivity.class).setup().get();
        // The file name is appended to the folder path directly, with no separator added here.
        File theme = new File(StoragePaths.getThemesDirPath(activity) + "theme6.png");

        tap(activity, 4);
        // The dialog shown by the tap closing marks the end of the attempt, whatever its outcome.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(theme.exists());
        // The download badge is still visible, so the theme stays offered for another try, and the
        // screen does not close.
        assertEquals(View.VISIBLE, row(activity, 4).findViewById(R.id.download).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void animationIsDownloadedUnzippedThenReturned() throws Exception {
        OfficeAnimationActivity activity = Robolectric.buildActivity(OfficeAnimationActivity.class).setup().get();
        File folder = new File(StoragePaths.getAnimationDirPath(activity) + "livedesign2");

        tap(activity, 1);
        // Waits until the last of the six frames has been unzipped and the row's badge is hidden,
        // meaning the row now counts as downloaded.
        await(() -> new File(folder, "d00006.png").exists() && row(activity, 1).findViewById(R.id.download).getVisibility() == View.GONE);
        assertEquals(6, folder.list().length);
        // The zip next to the folder is removed after extraction, leaving only the six frames.
        assertFalse(new File(folder.getPath() + ".zip").exists());

        // A second tap on a downloaded row returns it instead of fetching it again. Row index 1
        // comes back as pos 2.
        tap(activity, 1);
        assertReturned(activity, "livedesign2", 2);
    }

    @Test
    public void offlineTapShowsMessageAndFetchesNothing() throws Exception {
        OfficeAnimationActivity activity = Robolectric.buildActivity(OfficeAnimationActivity.class).setup().get();
        // A null active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tap(activity, 1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        // No animation folder is created, so nothing was fetched or unzipped.
        assertFalse(new File(StoragePaths.getAnimationDirPath(activity) + "livedesign2").exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void consentGivenAfterTheFirstLayoutLoadsTheBannerOnTheNext() {
        // With consent off during setup, the first layout pass must leave the banner unloaded.
        AdGate.consentGiven = false;
        OfficeAnimationActivity activity = Robolectric.buildActivity(OfficeAnimationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdGate.consentGiven = true;
        // A global layout pass, dispatched by hand after consent is given, should add exactly one
        // banner view to the container.
        activity.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, activity.adContainer.getChildCount());
    }
}
