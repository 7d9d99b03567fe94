package com.valnolio.videoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command, not a test: runs the app in Robolectric from its launcher activity, follows
 * each activity that is started, prints the activity's name and visible texts, and writes a PNG of
 * each screen to target/screens/. Steps come from the system property "steps", separated by ';':
 * "click view_id_name [n]" (the n-th view of that id), "back", "wait seconds", "grant" or "deny" to
 * answer the screen's last permission request, and "media folder" to put the folder's images, audio
 * and videos in the device's media store. The content server stand-in serves stubs/content
 * meanwhile; the device's media store and media scanner are stood in for. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartApp.Scanner.class, StartApp.Recreate.class})
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shots;
    private int toasts;
    private static MediaStoreTestProvider mediaStore;

    @Test
    public void run() throws Exception {
        ContentServer.start(0, new File("stubs/content"));
        mediaStore = Robolectric.setupContentProvider(MediaStoreTestProvider.class, MediaStore.AUTHORITY);
        // Frames come as the clock moves, not one after another while an animation runs: a looping
        // animation (the reshuffle hint) would keep the looper busy for good.
        ShadowChoreographer.setPaused(true);
        // Robolectric's MediaPlayer plays nothing; every source reads as a 10 s medium.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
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
                    int id = top.getResources().getIdentifier(words[1], "id", top.getPackageName());
                    if (id == 0) {
                        id = top.getResources().getIdentifier(words[1], "id", "android");
                    }
                    List<View> views = new ArrayList<>();
                    // A dialog that shows takes the taps, as on a device.
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    find(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView(), id, views);
                    int nth = words.length > 2 ? Integer.parseInt(words[2]) : 1;
                    if (id == 0 || views.size() < nth) {
                        System.out.println("no view " + words[1] + " " + nth + " on " + top.getClass().getName());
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
        String seconds = "";
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                    file.getPath()).start();
            seconds = new String(probe.getInputStream().readAllBytes()).trim();
            probe.waitFor();
        } catch (Exception e) {
            System.out.println("no length for " + file + ": " + e);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("_size", file.length());
        values.put("duration", kind == 0 || seconds.isEmpty() ? 0 : (long) (Double.parseDouble(seconds) * 1000));
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("datetaken", System.currentTimeMillis());
        values.put("relative_path", Environment.getExternalStorageDirectory().toPath().relativize(file.getParentFile().toPath()) + "/");
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("album", file.getParentFile().getName());
        values.put("album_id", 1);
        return mediaStore.insert(new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI}[kind], values);
    }

    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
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
            if (next != null && next.getComponent() != null) {
                show(top());
                System.out.println("-> starting " + next.getComponent().getClassName());
                open(next);
                changed = true;
            } else if (next != null) {
                System.out.println("-> intent " + next);
            }
            for (ActivityController<? extends Activity> c : finished) {
                if (stack.size() > 1 || changed) {
                    System.out.println("-> finished " + c.get().getClass().getName());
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            printTexts(dialog.getWindow().getDecorView());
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
