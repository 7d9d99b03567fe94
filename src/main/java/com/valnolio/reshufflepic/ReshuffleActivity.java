/*
 * Screen where the user reorders a grid of images before moving on. It reads the shared static
 * list ReshuffleData.images, shows its count and binds it to a two-column RecyclerView, where
 * ReshuffleTouchCallback lets items be dragged through an ItemTouchHelper. Setup also prepares the
 * temporary directory, clears DashboardManager.cachedItems and, while the showcase preference is
 * 1, plays a chained hand-animation hint. The banner ad is built in loadBannerAd, and once it
 * exists it follows pause, resume and destroy. Four background tasks are held as fields so
 * onDestroy can cancel them, and leaving with back clears the shared ReshuffleData collections.
 */
package com.valnolio.reshufflepic;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import app.threading.StoragePaths;

import app.helpers.CleanApplication;

import consent.ConsentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import paths.ProcessingProgressUpdater;

import app.reshuffle.BannerLayoutListener;
import app.reshuffle.ReshuffleAdapter;
import app.reshuffle.ReshuffleAnimationListener;
import app.reshuffle.ReshuffleHintListener;
import app.reshuffle.ReshuffleImageTask;
import app.reshuffle.ReshuffleButtonClickListener;

import store.ReshuffleData;

import touch.ReshuffleTouchCallback;

public class ReshuffleActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ReshuffleAdapter adapter;
    public Button galleryCloseButton;
    public Button addPhotoButton;
    public ImageView hintImage;
    public TextView hintText;
    public ProgressBar progressBar;
    public ConsentManager consentManager;
    public LinearLayout adContainer;
    public AdView adView;
    public Dialog dialog;
    public ProcessingProgressUpdater pathHelper;
    public AppCompatTextView picCountText;
    public String savePath;
    public int columnCount = 1;
    public int selectedIndex = 0;
    public Bitmap bitmap = null;
    public View rootView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int counter = 0, pendingCount;
    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    public final ReshuffleButtonClickListener nextClick = new ReshuffleButtonClickListener(this, 3);
    /**
     * The four ReshuffleImageTask instances, built with modes 0 to 3, are kept as final fields so
     * onDestroy can cancel these exact objects through TaskRunner.
     */
    public final ReshuffleImageTask resizeTask = new ReshuffleImageTask(this, 0);
    public final ReshuffleImageTask copyTask = new ReshuffleImageTask(this, 1);
    public final ReshuffleImageTask saveTask = new ReshuffleImageTask(this, 2);
    public final ReshuffleImageTask scanTask = new ReshuffleImageTask(this, 3);
    public int pendingTasks = 0;
    /**
     * Static, so both values outlive this activity and are shared by all instances; onCreate sets
     * both to the full device width in pixels.
     */
    public static int displayWidth, displayWidthCache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.reshuffle_activity);
        // Fullscreen and keep-screen-on are set for the whole stay; onDestroy clears the
        // keep-screen-on flag again.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adContainer = this.findViewById(R.id.adlayout);

        displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        displayWidthCache = Resources.getSystem().getDisplayMetrics().widthPixels;

        // Makes sure the temp directory exists, passes it to CleanApplication.deleteFolder, and
        // stores its absolute path in savePath.
        String path = StoragePaths.getTempDir(this);
        File tempDir = new File(path);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        CleanApplication.deleteFolder(tempDir);
        savePath = tempDir.getAbsolutePath();
        ArrayList cachedItems = DashboardManager.cachedItems;
        // DashboardManager.cachedItems is emptied every time this activity is created.
        if (cachedItems.size() > 0) cachedItems.clear();

        rootView = findViewById(android.R.id.content);

        galleryCloseButton = findViewById(R.id.gallery_closeBtn);
        addPhotoButton = findViewById(R.id.ivBtnAddPhoto);
        picCountText = findViewById(R.id.tvPicCount);
        findViewById(R.id.ivBtnNext).setOnClickListener(nextClick);
        findViewById(R.id.ivBtnCrop).setOnClickListener(new ReshuffleButtonClickListener(this, 4));

        // Failures while building the dialog helper are ignored, which leaves consentManager null or
        // without its callback.
        try {
            consentManager = new ConsentManager(this);
            consentManager.setCallback(new androidx.core.view.inputmethod.MultiDispatchCallback(this, 28));
        } catch (Exception ignored) {
        }

        // BannerLayoutListener is attached to the ad container's global layout events, which fire
        // once the container has been laid out.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, 0));
        galleryCloseButton.setOnClickListener(new ReshuffleButtonClickListener(this, 0));

        ArrayList images = ReshuffleData.images;
        Log.e("==Data Size", "==" + images.size());
        int size = images.size();
        // The count shows as, for example, (7) for seven images; it is set once here and this
        // class never refreshes it.
        picCountText.setText("(" + size + ")");

        getApplicationContext();
        adapter = new ReshuffleAdapter(this);

        recyclerView = findViewById(R.id.recycler_view);
        // setHasFixedSize tells the RecyclerView that changes to its items do not alter its own
        // size, so it can skip relaying out itself.
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        ReshuffleTouchCallback touchCallback = new ReshuffleTouchCallback(this.adapter);
        // Drag and swipe gestures on grid items go to ReshuffleTouchCallback, which is given the
        // same adapter the grid displays.
        new ItemTouchHelper(touchCallback).attachToRecyclerView(recyclerView);
        addPhotoButton.setOnClickListener(new ReshuffleButtonClickListener(this, 1));

        // A missing showcase key counts as 1, so the hint shows until something stores another
        // value.
        if (DashboardManager.preferences.getInt("showcase", 1) == 1) {
            ViewStub stubImport = findViewById(R.id.stub_import);
            // The hint layout is inflated only here, so its views exist only when the hint is
            // shown, and the lookups below depend on this.
            stubImport.inflate();

            // HINT SCREEN
            ImageView handImage = findViewById(R.id.ivHandImage);
            Button ivOk = findViewById(R.id.ivBtnOk);
            ImageView ivCenter = findViewById(R.id.ivCenter);
            ImageView ivLeft = findViewById(R.id.ivLeft);
            ImageView ivRight = findViewById(R.id.ivRight);
            ImageView ivTop = findViewById(R.id.ivTop);
            ImageView ivBottom = findViewById(R.id.ivBottom);

            Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.scale_zoom_out);
            Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.scale_zoom);
            Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.shake_left);
            Animation animation4 = AnimationUtils.loadAnimation(this, R.anim.shake_top);
            Animation animation5 = AnimationUtils.loadAnimation(this, R.anim.scale_zoom_out);
            // animation5 is loaded separately from animation1 even though both use scale_zoom_out,
            // so shortening it to 500 ms leaves animation1 unchanged.
            animation5.setDuration(500);
            handImage.startAnimation(animation1);
            // The listeners link the animations: animation1's listener receives animation2,
            // animation2's receives animation3 and animation4, animation3's receives animation5,
            // and animation5's receives animation1.
            animation1.setAnimationListener(new ReshuffleAnimationListener(ivCenter, animation2, 0));
            animation2.setAnimationListener(new ReshuffleHintListener(ivLeft, animation3, ivRight, ivTop, animation4, ivBottom));
            animation3.setAnimationListener(new ReshuffleAnimationListener(ivCenter, animation5, 1));
            animation5.setAnimationListener(new ReshuffleAnimationListener(animation1, handImage));
            // The OK button uses listener mode 2; modes 0, 1, 3 and 4 serve close, add photo,
            // next and crop.
            ivOk.setOnClickListener(new ReshuffleButtonClickListener(this, 2));
        }
    }

    public final void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        WindowMetrics windowMetrics = null;
        Rect bounds = null;

        // On API 30 and later the window bounds serve as a fallback when the container has no
        // width yet; below API 30 bounds stays null and the display width is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }
        float widthPixels = adContainer.getWidth();

        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        // AdSize expects the width in dp: a 1080 px container at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        Log.e("===", "===" + adWidth);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // The collapsible extra with value bottom asks AdMob for a collapsible banner anchored to
        // the bottom edge.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 with RESULT_OK is only logged, and no data is read from the result.
        if (resultCode == RESULT_OK && requestCode == 99) {
            Log.e("onActivityResult", "onActivityResult");
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // The shared static selections, image list and image cache are emptied before
            // finishing, so a later visit starts with no leftover images; if clearing throws, the
            // exception is swallowed and finish is skipped.
            ArrayList imagePaths = ReshuffleData.imagePaths;
            if (imagePaths.size() > 0) imagePaths.clear();
            ArrayList images = ReshuffleData.images;
            if (images.size() > 0) images.clear();
            HashMap selections = ReshuffleData.selectionMap;
            if (selections.size() > 0) selections.clear();

            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The ad view is paused and resumed with the activity only once loadBannerAd has created
        // it.
        if (adView != null) adView.pause();
    }

    @Override
    public final void onDestroy() {
        // The ad view is destroyed and the four task fields are cancelled through TaskRunner
        // before super.onDestroy runs.
        if (adView != null) adView.destroy();
        TaskRunner.cancel(scanTask);

        TaskRunner.cancel(resizeTask);
        TaskRunner.cancel(copyTask);
        TaskRunner.cancel(saveTask);

        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }
}
