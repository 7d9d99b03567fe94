package com.valnolio.videoeditor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command, not a test: runs the app in Robolectric from its launcher activity, follows
 * each activity that is started, prints the activity's name and visible texts, and writes a PNG of
 * each screen to target/screens/. Steps come from the system property "steps", separated by ';':
 * "click view_id_name", "back", "wait seconds", and "grant" or "deny" to answer the screen's last
 * permission request. The content server stand-in serves stubs/content
 * meanwhile. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shots;

    @Test
    public void run() throws Exception {
        ContentServer.start(0, new File("stubs/content"));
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
                    View view = id == 0 ? null : top.findViewById(id);
                    if (view == null) {
                        System.out.println("no view " + words[1] + " on " + top.getClass().getName());
                    } else {
                        view.performClick();
                    }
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

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper for the given time, following started activities and finishes. */
    private void settle(Duration time) throws Exception {
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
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
