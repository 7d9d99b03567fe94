/*
 * Splash screen: fades the main layout in over three seconds while a bundled video plays in a
 * VideoView, and turns on Firebase Analytics collection. What follows is left to the
 * AnimatorEndListener attached to the fade with index 7. A running animator's cancel also reports
 * an end to its listeners. onStop cancels the fade. onDestroy releases the player and cancels,
 * detaches and clears the animator, so nothing keeps running once the screen is gone.
 */
package com.valnolio.videoeditor;

import picker.CropIntentUtils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import animators.AnimatorEndListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class StatusSplash extends Activity  {
    public VideoView videoView;
    public Animation rotateAnimation;
    public boolean hasStarted;
    public static final String[] mediaPermissions;
    public ObjectAnimator fadeAnimator;
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            mediaPermissions = new String[]{
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_IMAGES"

            };
        } else {
            mediaPermissions = new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalsh_act);
        Log.e("===Spalash===", "==");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        RelativeLayout mainLayout = findViewById(R.id.lnr_main);
        // Alpha goes from 0, invisible, to 1, opaque, over 3000 ms.
        fadeAnimator = ObjectAnimator.ofFloat(mainLayout, "alpha", 0f, 1f);
        fadeAnimator.setDuration(3000);
        fadeAnimator.start();
        rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        videoView = findViewById(R.id.player);
        // Any failure while preparing the video is swallowed, so the fade and the move onward
        // still happen without it.
        try {
            // Released first so the view starts from its initial state before setUrl and start.
            videoView.release();
            // Builds an android.resource URI from this package name and the numeric resource id.
            Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash);
            PlayerFactory playerFactory = CropIntentUtils.getPlayerFactory(videoView);
            if (playerFactory instanceof ExoMediaPlayerFactory) {
                videoView.setUrl(String.valueOf(video));
            } else {
                videoView.setUrl(String.valueOf(video));
            }
            videoView.start();

        } catch (Exception unused) {
        }
        // Attaching after start still works because the fade has 3000 ms left to run. The listener
        // also fires early if onStop cancels it.
        fadeAnimator.addListener(new AnimatorEndListener(this, 7));



    }


    @Override
    public void onStop() {
        // Keep-screen-on is dropped as soon as the splash is no longer visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    /**
     * Skips the default back handling and just finishes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The player is released only here, not in onStop.
        if (videoView != null) {
            videoView.release();
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            // Listeners are detached and the field nulled so the animator holds no reference to
            // this activity afterwards.
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }


        super.onDestroy();
    }
}
