package com.valnolio.videoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnolio.videoeditor.mymovie.MediaStoreTestProvider;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command, not a test: runs the app in Robolectric from its launcher activity, follows
 * each activity that is started, prints the activity's name and visible texts, and writes a PNG of
 * each screen to target/screens/. Steps come from the system property "steps", separated by ';':
 * "click name [n]" (the n-th view of that id, else showing that text), "tap name [n]" (a touch at its
 * centre), "back", "wait seconds", "grant" or "deny" to
 * answer the screen's last permission request, and "media folder" to put the folder's images, audio
 * and videos in the device's media store. The content server stand-in serves stubs/content
 * meanwhile; the device's media store, media scanner and media decoder are stood in for. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartApp.Scanner.class, StartApp.Recreate.class, StartApp.Retriever.class})
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shots;
    private int toasts;
    /** For each screen started for a result: the screen that started it and its request code. */
    private final Map<Activity, Object[]> resultsTo = new HashMap<>();
    private static MediaStoreTestProvider mediaStore;

    @Test
    public void run() throws Exception {
        ContentServer.start(0, new File("stubs/content"));
        mediaStore = Robolectric.setupContentProvider(MediaStoreTestProvider.class, MediaStore.AUTHORITY);
        // Frames come as the clock moves, not one after another while an animation runs: a looping
        // animation (the reshuffle hint) would keep the looper busy for good.
        ShadowChoreographer.setPaused(true);
        // Robolectric's MediaPlayer plays nothing; a source has the length that ffprobe reads, else 10 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                Integer.parseInt(probe(path(source)).getOrDefault("duration", "10000")), 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        open(launcher);
        settle(Duration.ofSeconds(4));
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("== step: " + step.trim());
            Activity top = top();
            switch (words[0]) {
                case "click":
                case "tap":
                    List<View> views = views(top, words[1]);
                    int nth = words.length > 2 ? Integer.parseInt(words[2]) : 1;
                    if (views.size() < nth) {
                        System.out.println("no view " + words[1] + " " + nth + " on " + top.getClass().getName());
                    } else if (words[0].equals("tap")) {
                        tap(top, views.get(nth - 1));
                    } else {
                        View view = views.get(nth - 1);
                        // As a tap, it lands on the nearest clickable view.
                        while (!view.isClickable() && view.getParent() instanceof View) {
                            view = (View) view.getParent();
                        }
                        view.performClick();
                    }
                    break;
                case "media":
                    media(new File(words[1]));
                    break;
                case "back":
                    top.onBackPressed();
                    break;
                case "grant":
                case "deny":
                    ShadowActivity.PermissionsRequest request = Shadows.shadowOf(top).getLastRequestedPermission();
                    if (request == null) {
                        System.out.println("no permission request on " + top.getClass().getName());
                        break;
                    }
                    int[] results = new int[request.requestedPermissions.length];
                    if (words[0].equals("grant")) {
                        Shadows.shadowOf(top.getApplication()).grantPermissions(request.requestedPermissions);
                    } else {
                        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    }
                    top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    break;
                case "wait":
                    settle(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
                    continue;
                default:
                    System.out.println("unknown step " + step);
            }
            settle(Duration.ofSeconds(1));
        }
    }

    /**
     * The host's recreate: the screen is started anew from its intent and the old one finishes.
     * Robolectric's own recreate needs a laid-out window, which the paused frames do not give it.
     */
    @Implements(Activity.class)
    public static class Recreate extends ShadowActivity {
        @Implementation
        @Override
        protected void recreate() {
            realActivity.startActivity(realActivity.getIntent());
            realActivity.finish();
        }
    }

    /** The platform's media scanner: adds each file to the media store at once and reports it scanned. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                Uri uri = add(new File(path));
                if (callback != null) {
                    callback.onScanCompleted(path, uri);
                }
            }
        }
    }

    /** The platform's media decoder: a medium's duration, width and height are what ffprobe reads of it. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            Map<String, String> info = probe(path);
            int[] keys = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT};
            String[] names = {"duration", "width", "height"};
            for (int i = 0; i < keys.length; i++) {
                if (info.containsKey(names[i])) {
                    addMetadata(path, keys[i], info.get(names[i]));
                }
            }
            super.setDataSource(path);
        }
    }

    /** The path or address that a media source was given. */
    private static String path(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ffprobe's duration (in ms), width and height of a medium (of its first video stream), those it can read. */
    private static Map<String, String> probe(String path) {
        Map<String, String> info = new HashMap<>();
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=width,height",
                    "-of", "default=nw=1", path).start();
            for (String line : new String(probe.getInputStream().readAllBytes()).split("\n")) {
                String[] pair = line.trim().split("=", 2);
                if (pair.length == 2 && !pair[1].equals("N/A")) {
                    info.putIfAbsent(pair[0], pair[0].equals("duration") ? String.valueOf((long) (Double.parseDouble(pair[1]) * 1000)) : pair[1]);
                }
            }
            probe.waitFor();
        } catch (Exception e) {
            System.out.println("no length for " + path + ": " + e);
        }
        return info;
    }

    /** Copies the folder's images, audio and videos to the device's Pictures, Music and Movies and adds them. */
    private static void media(File folder) throws Exception {
        File[] files = folder.listFiles();
        java.util.Arrays.sort(files);
        for (File file : files) {
            int kind = kind(file);
            if (kind >= 0) {
                String dir = new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_MOVIES}[kind];
                File copy = new File(Environment.getExternalStoragePublicDirectory(dir), folder.getName() + "/" + file.getName());
                copy.getParentFile().mkdirs();
                Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("   " + add(copy) + " " + copy);
            }
        }
    }

    /** 0 for an image, 1 for audio, 2 for a video, else -1. */
    private static int kind(File file) {
        String type = String.valueOf(URLConnection.guessContentTypeFromName(file.getName())).split("/")[0];
        return java.util.Arrays.asList("image", "audio", "video").indexOf(type);
    }

    /** Adds a file to the media store as the platform's scanner does: its folder, size, time and length. */
    private static Uri add(File file) {
        int kind = kind(file);
        if (kind < 0) {
            return Uri.fromFile(file);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("_size", file.length());
        values.put("duration", kind == 0 ? 0 : Long.parseLong(probe(file.getPath()).getOrDefault("duration", "0")));
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("datetaken", System.currentTimeMillis());
        values.put("relative_path", Environment.getExternalStorageDirectory().toPath().relativize(file.getParentFile().toPath()) + "/");
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("album", file.getParentFile().getName());
        values.put("album_id", 1);
        return mediaStore.insert(new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI}[kind], values);
    }

    /**
     * The views of that id (the app's, else android's), else the shown views with that text, in the
     * dialog that shows if there is one (it takes the taps, as on a device), else on the screen.
     */
    private static List<View> views(Activity top, String name) {
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        if (id == 0) {
            id = top.getResources().getIdentifier(name, "id", "android");
        }
        List<View> views = new ArrayList<>();
        find(shownDialog() != null ? shownDialog().getWindow().getDecorView() : top.getWindow().getDecorView(), id, name, views);
        return views;
    }

    /** The dialog that shows, if there is one. */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void find(View view, int id, String text, List<View> found) {
        if (id != 0 ? view.getId() == id : view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, text, found);
            }
        }
    }

    /** A finger down and up at the view's centre, sent through the window that shows it. */
    private static void tap(Activity top, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        android.view.Window.Callback window = shownDialog() != null ? shownDialog() : top;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
        // Its first frame lays it out.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper for the given time, at the pace of real time so that background work
     * joins in, following started activities and finishes.
     */
    private void settle(Duration time) throws Exception {
        for (long ms = 0; ms < time.toMillis(); ms += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = Shadows.shadowOf(top()).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            List<ActivityController<? extends Activity>> finished = new ArrayList<>();
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().isFinishing()) {
                    finished.add(c);
                }
            }
            int requestCode = next == null ? -1 : Shadows.shadowOf(top()).getNextStartedActivityForResult().requestCode;
            if (next != null && next.getComponent() != null) {
                Activity caller = top();
                show(caller);
                System.out.println("-> starting " + next.getComponent().getClassName());
                open(next);
                if (requestCode >= 0) {
                    resultsTo.put(top(), new Object[]{caller, requestCode});
                }
                changed = true;
            } else if (next != null) {
                System.out.println("-> intent " + next);
            }
            for (ActivityController<? extends Activity> c : finished) {
                if (stack.size() > 1 || changed) {
                    System.out.println("-> finished " + c.get().getClass().getName());
                    Object[] to = resultsTo.remove(c.get());
                    if (to != null) {
                        // Its result goes back to the screen that asked for it.
                        Shadows.shadowOf((Activity) to[0]).callOnActivityResult((int) to[1],
                                Shadows.shadowOf(c.get()).getResultCode(), Shadows.shadowOf(c.get()).getResultIntent());
                    }
                    c.pause().stop().destroy();
                    stack.remove(c);
                    changed = true;
                }
            }
            ShadowLooper.idleMainLooper();
        }
        show(top());
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        }
        if (shownDialog() != null) {
            System.out.println("   [dialog]");
            printTexts(shownDialog().getWindow().getDecorView());
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        PixelCopy.request(activity.getWindow(), bitmap, result -> { }, new Handler(Looper.getMainLooper()));
        ShadowLooper.idleMainLooper();
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
