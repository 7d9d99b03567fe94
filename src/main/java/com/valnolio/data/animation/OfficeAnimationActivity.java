/*
 * Grid of the live-design animations the editor can lay over the video. A tap or long press on an
 * animation already unpacked under .Animation returns its folder name and editor position
 * ("foldername", "pos"); otherwise the zip is downloaded from the content server and unpacked
 * there (AsyncLoadTask mode 2), and the grid drops the item's download marker.
 */
package com.valnolio.data.animation;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import animations.OfficeAnimationItem;
import app.audio.ui.AsyncLoadTask;
import app.theme.ActivityLayoutListener;
import app.theme.AdInitListener;
import app.theme.GridSpacingDecoration;
import app.theme.ItemLongPressListener;
import app.theme.ItemTouchListener;
import app.theme.ThemeAdapter;
import app.theme.ThemeItem;
import app.threading.StoragePaths;
import common.ActivityRef;
import consent.ConsentManager;

/**
 * Builds a 3-column grid of 42 animation rows, sends taps and long presses through a gesture
 * detector to the row handler, and sets up the banner once its container has been laid out.
 */
public class OfficeAnimationActivity extends AppCompatActivity {
    // Path of the item last chosen or downloaded, written by the grid listeners.
    public static String folderPath;
    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    public final ArrayList<OfficeAnimationItem> itemList = new ArrayList<>();
    public ConsentManager consentManager;
    public InterstitialAd interstitialAd;
    public ThemeAdapter adapter;
    public Context context;
    public FrameLayout adContainer;
    public String downloadPath;
    public String extractPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_animation);
        context = this;
        consentManager = new ConsentManager(this);
        adapter = new ThemeAdapter();
        adapter.mContext = this;
        adapter.items = new ArrayList<>();
        // One thumbnail per row, all the same drawable; the length 42 matches the rows added
        // below.
        adapter.thumbnails = new Integer[42];
        Arrays.fill(adapter.thumbnails, R.drawable.office_animation_thumb);
        // The editor's animations: livedesignN sits at N in the editor's list.
        for (int i = 1; i <= 42; i++) {
            // The two lists stay in step: the adapter rows hold the name shown, and itemList pairs
            // it with the editor position, so index i - 1 in each is livedesign i.
            adapter.items.add(new ThemeItem("livedesign" + i));
            itemList.add(new OfficeAnimationItem("livedesign" + i, i));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GridSpacingDecoration decoration = new GridSpacingDecoration();
        // Must match the layout manager's 3 columns.
        decoration.spanCount = 3;
        decoration.spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        decoration.includeEdge = true;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        ItemTouchListener touchListener = new ItemTouchListener();
        touchListener.host = new ActivityRef(this);
        // ItemLongPressListener is built with mode 0 here, while the theme screen builds it with
        // mode 1.
        touchListener.gestureDetector = new GestureDetector(this, new ItemLongPressListener(recyclerView, touchListener.host, 0));
        recyclerView.addOnItemTouchListener(touchListener);
        adContainer = findViewById(R.id.adContainer);
        // loadBanner reads the container's width, which exists only after a layout pass, so banner
        // setup hangs on the global layout listener.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ActivityLayoutListener(this, 0));
        // Starts the mobile ads SDK; AdInitListener is told when it has finished.
        MobileAds.initialize(this, new AdInitListener(this, 0));
    }

    public void loadBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The adaptive banner takes its width in dp: the container's pixels divided by density, so
        // 1080 px at density 3 gives 360 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adContainer.getWidth() / getResources().getDisplayMetrics().density)));
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void startDownload(String name) {
        // mkdirs makes the animation folder and any missing parents before the zip is written into
        // it.
        new File(StoragePaths.getAnimationDirPath(this)).mkdirs();
        // The zip lands at the animation folder plus name.zip and is unpacked into the folder plus
        // name. The name is appended with no separator, so the folder path must end with one, and
        // these fields hold the paths for the task.
        downloadPath = StoragePaths.getAnimationDirPath(this) + name + ".zip";
        extractPath = StoragePaths.getAnimationDirPath(this) + name;
        // The address is the server base from buildanimationJNI followed by the zip name;
        // AsyncLoadTask mode 2 downloads it.
        new AsyncLoadTask(this, 2).execute(new String[]{DashboardManager.buildanimationJNI("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD") + name + ".zip"});
    }

    /**
     * Delegates to AllStatus.unzip; its IOException passes to the caller.
     */
    public static void unzip(File zipFile, File targetDir) throws IOException {
        AllStatus.unzip(zipFile, targetDir);
    }
}
