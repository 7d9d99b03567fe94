package com.valnolio.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.valnolio.establishaudiofile.EstablishAudioActivity;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.music.online.categories.CatItem;
import com.valnolio.videoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.audio.ui.MusicFragment;
import app.audio.ui.OfflineFragment;
import app.tabs.GeneralFragment;
import app.tabs.TabsFragment;
import app.threading.StoragePaths;
import audio.LocalAudioFragment;
import contentserver.ContentServer;
import dialogs.DialogBuilder;
import music.download.CategoryAdapter;
import util.ContextUtils;

// The two music pickers return "audiopath"/"audioname" for an online, a built-in and a device track.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicPickersTest.MediaScanner.class)
public class MusicPickersTest {
    /**
     * Directory the server serves, and the reference the downloaded bytes are compared with; the
     * path is relative to the working directory.
     */
    private static final File CONTENT = new File("stubs/content");
    private HttpServer server;

    /** The device's media scanner: reports each file as scanned. */
    @Implements(MediaScannerConnection.class)
    public static final class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
            // Each path is reported as scanned at once, on the calling thread, with a file Uri.
            for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }

    /** The media store, holding one audio file. */
    public static final class Media extends ContentProvider {
        /**
         * Set by a test before the provider is registered. The query always returns one row
         * holding only the requested columns, looked up by name; a column missing from the map
         * gives null.
         */
        static Map<String, Object> row;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(java.util.Arrays.stream(p).map(row::get).toArray());
            return cursor;
        }
        /**
         * The write operations and getType do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void startServer() throws Exception {
        // Each test's clock starts over: taps of earlier tests must not count as recent ones.
        java.lang.reflect.Field taps = util.ActivityChecker.class.getDeclaredField("lastPassed");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
        server = ContentServer.start(0, CONTENT);
        // Every media source is reported as 10000 ms long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Up to 300 polls, 20 ms of real time apart, each followed by a main-looper idle. The final
     * assertTrue calls the condition once more and fails if it is still false.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        // Looks only at the manager's own fragments, not their children, and throws if none is of
        // the type.
        return manager.getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /** The online picker with its first tab (General) listed. */
    private static GeneralFragment generalTab(AudioActivity activity) throws Exception {
        // The General tab sits in TabsFragment's child manager, so it takes two lookups.
        TabsFragment tabs = fragment(activity.getSupportFragmentManager(), TabsFragment.class);
        GeneralFragment general = fragment(tabs.getChildFragmentManager(), GeneralFragment.class);
        await(() -> general.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return general;
    }

    /** A tap a second after the last one (the pickers drop quicker repeats). */
    private static void tap(View view) {
        // Two seconds of looper time moves the fake clock past the one-second guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    private static View row(GeneralFragment tab) {
        // The first bound row of the tab's list; throws if it is not bound.
        return tab.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string exactly. It
     * finds messages shown in a layout rather than a toast; visibility is not checked.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void assertReturned(Activity activity, String path, String name) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(path, result.getStringExtra("audiopath"));
        assertEquals(name, result.getStringExtra("audioname"));
    }

    /** The picker's preview holds the picked track and plays it. */
    private static void assertPreviewPlays(AudioActivity activity, String path) {
        // The preview's player is reached through its fields. The expected source is built the way
        // ShadowMediaPlayer records it, so a plain string compare would not do.
        MediaPlayer player = activity.playerView.musicPlayer.mediaPlayer;
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        activity.playerView.playButton.performClick();
        assertTrue(player.isPlaying());
    }

    private static void assertDownloaded(String path, String served) throws Exception {
        // The local file must hold the same bytes as the file the server serves.
        assertArrayEquals(Files.readAllBytes(new File(CONTENT, served).toPath()), Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void onlineTrackIsDownloadedSelectedAndReturned() throws Exception {
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class).setup().visible().get();
        GeneralFragment tab = generalTab(activity);
        CatItem item = (CatItem) tab.adapter.items.get(0);
        // The download lands in the "generalmusic" folder under the item's link name.
        String path = ContextUtils.getFolderPath(activity, "generalmusic") + "/" + item.link;

        // The first tap downloads the track behind a progress dialog; the second, below, puts it
        // in the preview.
        tap(row(tab));
        CategoryAdapter adapter = tab.adapter;
        await(() -> !adapter.progressDialog.isShowing());
        assertDownloaded(path, "generalmusic/generalmusic_1.mp3");

        tap(row(tab));
        assertPreviewPlays(activity, path);
        activity.findViewById(R.id.audio_done).performClick();
        assertReturned(activity, path, item.title);
    }

    @Test
    public void tabListFillsAgainWhenItsViewIsRecreated() throws Exception {
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class).setup().visible().get();
        GeneralFragment tab = new GeneralFragment();
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        // Added straight into the activity's content view, outside the tabs.
        manager.beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Its view is destroyed and made anew, as on a return from the back stack.
        manager.beginTransaction().detach(tab).commitNow();
        manager.beginTransaction().attach(tab).commitNow();
        await(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void builtInTrackIsDownloadedAndReturnedToTheEditor() throws Exception {
        ArrayList<String> photos = new ArrayList<>(List.of(new File(CONTENT, "data/reel/image/0000001.jpg").getAbsolutePath()));
        // The editor gets a single photo from the served content through the "paths" extra.
        VideoGenerateActivity editor = Robolectric.buildActivity(VideoGenerateActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), VideoGenerateActivity.class).putStringArrayListExtra("paths", photos)).setup().get();
        await(() -> editor.playing);
        ((TabLayout) editor.findViewById(R.id.editor_tabs)).getTabAt(3).select();
        editor.findViewById(R.id.builtin_music).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(EstablishAudioActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(786, request.requestCode);

        EstablishAudioActivity activity = Robolectric.buildActivity(EstablishAudioActivity.class, request.intent).setup().visible().get();
        // The music folder is there after the home screen's first run.
        new File(StoragePaths.getMusicDir(activity)).mkdirs();
        MusicFragment music = fragment(activity.getSupportFragmentManager(), MusicFragment.class);
        await(() -> music.listView.getAdapter() != null);

        ListView list = music.listView;
        // getView builds a row outside the list, so the click listener set in getView is tested
        // directly.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rlGridCell).performClick();
        // The activity finishes only after the download completes.
        await(activity::isFinishing);
        String path = StoragePaths.getMusicDir(activity) + File.separator + "theme_music_1.mp3";
        assertReturned(activity, path, "Bright Music");
        assertDownloaded(path, "theme_music_1.mp3");

        // The editor keeps the returned path in its static musicFilePath.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(path, VideoGenerateActivity.musicFilePath);
        assertEquals("Bright Music", editor.musicNameText.getText().toString());
    }

    @Test
    public void aFailedDownloadIsReportedAndNothingReturned() throws Exception {
        EstablishAudioActivity activity = Robolectric.buildActivity(EstablishAudioActivity.class).setup().visible().get();
        new File(StoragePaths.getMusicDir(activity)).mkdirs();
        MusicFragment music = fragment(activity.getSupportFragmentManager(), MusicFragment.class);
        await(() -> music.listView.getAdapter() != null);
        // The server stops after the list is shown, so only the download fails.
        server.stop(0);
        music.listView.getAdapter().getView(0, null, music.listView).findViewById(R.id.rlGridCell).performClick();
        await(() -> "Retry Download !".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // No partial file is left behind.
        assertFalse(new File(StoragePaths.getMusicDir(activity), "theme_music_1.mp3").exists());
    }

    @Test
    public void deviceTrackIsReturnedByBothPickers() throws Exception {
        File song = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        Files.copy(new File(CONTENT, "theme_music_2.mp3").toPath(), song.toPath());
        // Only the columns the pickers query need to be in the map; any other requested column
        // comes back null.
        Media.row = Map.of("_id", 7L, "_data", song.getPath(), "_display_name", "song.mp3", "_size", 1500,
                "duration", 2000L, "album_id", 1L);
        // Registered under the media store's authority, so the pickers' queries reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        EstablishAudioActivity library = Robolectric.buildActivity(EstablishAudioActivity.class).setup().visible().get();
        library.secondTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OfflineFragment offline = fragment(library.getSupportFragmentManager(), OfflineFragment.class);
        await(() -> offline.listView.getAdapter() != null);
        ListView list = offline.listView;
        list.getAdapter().getView(0, null, list).findViewById(R.id.rlGridCell).performClick();
        assertReturned(library, song.getPath(), "song.mp3");

        AudioActivity picker = Robolectric.buildActivity(AudioActivity.class).setup().visible().get();
        ((androidx.viewpager2.widget.ViewPager2) picker.findViewById(R.id.audio_pager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        LocalAudioFragment local = fragment(picker.getSupportFragmentManager(), LocalAudioFragment.class);
        await(() -> local.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The info button is hidden on the device list.
        assertEquals(View.INVISIBLE, picker.infoButton.getVisibility());
        tap(local.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertPreviewPlays(picker, song.getPath());
        picker.findViewById(R.id.audio_done).performClick();
        assertReturned(picker, song.getPath(), "song.mp3");
    }

    @Test
    public void copyrightDialogCopiesItsText() throws Exception {
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class).setup().visible().get();
        GeneralFragment tab = generalTab(activity);
        // The row's info button opens the dialog in the tab's child manager; its text comes from
        // the served catalogue.
        row(tab).findViewById(R.id.ivBtn_Info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogBuilder dialog = fragment(tab.getChildFragmentManager(), DialogBuilder.class);
        assertEquals("Test tone", ((TextView) dialog.getView().findViewById(R.id.app_copyright)).getText().toString());

        dialog.getView().findViewById(R.id.copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Test tone", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy to clipboard", ShadowToast.getTextOfLatestToast());
        // Copying also closes the dialog.
        assertFalse(tab.getChildFragmentManager().getFragments().contains(dialog));
    }

    @Test
    public void offlineShowsTheNoConnectionMessages() throws Exception {
        // No active network, so both pickers treat the device as offline.
        shadowOf((ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class).setup().visible().get();
        GeneralFragment tab = generalTab(activity);
        tap(row(tab));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "No Internet Connection !"));
        // Nothing was downloaded, so there is nothing to return yet.
        activity.findViewById(R.id.audio_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Please try to download this music !"));
        assertFalse(activity.isFinishing());

        EstablishAudioActivity builtIn = Robolectric.buildActivity(EstablishAudioActivity.class).setup().visible().get();
        MusicFragment music = fragment(builtIn.getSupportFragmentManager(), MusicFragment.class);
        await(() -> music.listView.getAdapter() != null);
        music.listView.getAdapter().getView(0, null, music.listView).findViewById(R.id.rlGridCell).performClick();
        // The built-in picker reports the missing connection in an alert dialog's title instead.
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(builtIn.isFinishing());
    }
}
