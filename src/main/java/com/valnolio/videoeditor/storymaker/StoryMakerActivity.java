/*
 * Shows a vertically paged list of reels in a ViewPager2 and plays the current one in a single
 * VideoView that is moved from page to page, with an adaptive banner ad in a container below.
 * onCreate wires the pager, adapter, player and controller, fills videoBeans and posts the start
 * position from the intent. playAtIndex detaches the shared player from its old page, points it at
 * the new reel's URL and attaches it to the new page's container. The lifecycle callbacks pause,
 * resume and release the player and the ad view together.
 */
package com.valnolio.videoeditor.storymaker;

import consent.ConsentManager;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.MultiDispatchCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.StoryVideoAdapter;
import app.adapter.StoryViewHolder;
import app.client.Dispatcher;
import app.handlers.StoryBannerLayoutListener;
import app.handlers.StoryInsetsListener;
import app.handlers.StoryPageChangeListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ValueUpdateRunnable;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.makeapi.bean.VideoBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import controller.StoryVideoController;

import render.StoryRenderViewFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import xyz.doikki.videoplayer.player.VideoView;

public class StoryMakerActivity extends AppCompatActivity {


    /**
     * Created empty in onCreate; onResume checks whether it is showing to decide whether the
     * player resumes or stays paused.
     */
    public Dialog dialog;
    /**
     * Static, so shared by every instance of this activity; onCreate sets it to the lowest reel
     * of the first page (20 below the top, or 0) and then copies it into firstIndex.
     */
    public static int maxIndex;
    public static int firstIndex;
    /**
     * One player shared by all pages; playAtIndex moves it into whichever page becomes current, so
     * at most one reel plays at a time.
     */
    public VideoView videoView;
    public StoryVideoController videoController;
    public ViewPager2 viewPager;
    public StoryVideoAdapter reelAdapter;
    public FrameLayout frameLayout;
    public TextView titleView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    public ConsentManager consentManager;
    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    /**
     * Adapter position of the page whose container now holds videoView, set by playAtIndex right
     * after start.
     */
    public int currentIndex;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storymaker);

        adLayout = findViewById(R.id.adlayout);


        dialog = new Dialog(this);
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(new StoryInsetsListener());
        // Requesting insets now makes the decor view dispatch them for the first layout instead of
        // waiting for the next inset change.
        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        viewPager = findViewById(R.id.vp2);
        // Keeps up to four pages on each side alive, so neighbouring holders stay attached to
        // recyclerView, where playAtIndex can find them among its children.
        viewPager.setOffscreenPageLimit(4);
        reelAdapter = new StoryVideoAdapter();
        // The adapter holds this same list instance, so later additions to videoBeans need only a
        // notify call, not a new assignment.
        reelAdapter.videos = videoBeans;
        viewPager.setAdapter(reelAdapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new StoryPageChangeListener(this));
        // ViewPager2's first child is its internal RecyclerView; playAtIndex scans that view's
        // attached children to find the holder for a position.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);


        //init player
        videoView = new VideoView(this);
        // Looping restarts a reel at its end instead of stopping on the last frame.
        videoView.setLooping(true);
        //use custom RenderView
        videoView.setRenderViewFactory(new StoryRenderViewFactory());
        //create the video controller
        videoController = new StoryVideoController(this);
        //bind controller to player
        videoView.setVideoController(videoController);


        frameLayout = findViewById(R.id.frame_layout);
        rootView = findViewById(android.R.id.content);



        // The page to open comes from the intent's "index" extra and defaults to 0 when it is
        // absent.
        int position = getIntent().getIntExtra("index", 0);
        // The feed counts down from the highest reel the server holds, 20 reels a page; finding
        // that number needs the network, so the first page is filled once it is known.
        disposables.add(Observable.fromCallable(StoryMakerActivity::findTopIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(top -> {
        StoryMakerActivity.maxIndex = top > 20 ? top - 20 : 0;
        int start = videoBeans.size();
	       
	       // counts down from the top reel while above maxIndex, adding one reel entry per index
	       for(int counter = top; counter>maxIndex;counter--){
		       // All three paths share one base from DashboardManager.buildreel and differ only in
		       // folder and extension; String.format pads the index to seven characters, so 3
		       // becomes 0000003.
		       String decryptImageCode = DashboardManager.buildreel("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD")+"data/reel/image/" + String.format("%07d", counter) + ".jpg";
		       String decryptVideoCode = DashboardManager.buildreel("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD")+"data/reel/video/" + String.format("%07d", counter) + ".mp4";
		       String decryptZipCode = DashboardManager.buildreel("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD")+"data/reel/zip/" + String.format("%07d", counter) + ".zip";
		       videoBeans.add(new VideoBean(counter, decryptImageCode, decryptVideoCode, decryptZipCode, "reel", "/data/reel/"));
	       }
        StoryMakerActivity.firstIndex = maxIndex;
        reelAdapter.notifyItemRangeInserted(start, videoBeans.size() - start);
        // View.post queues this work on the main thread, so it runs after the pager's pending
        // layout.
        viewPager.post(new ValueUpdateRunnable(this, position, 8));
        }));

        // Any exception from consent setup is swallowed, so the screen still opens without it.
        try {
            consentManager = new ConsentManager(StoryMakerActivity.this);
            consentManager.setCallback(new MultiDispatchCallback(this, 24));
        }catch (Exception ignore){}

        ImageButton back = findViewById(R.id.back_btn);

        back.setOnClickListener(view -> onBackPressed());
        Log.e("====","==="+position);

        reelAdapter.storyDispatcher = new Dispatcher(this,13);
        // A global layout listener fires after each layout pass, when adLayout has a measured
        // width.
        adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StoryBannerLayoutListener(this,0));
    }

    @Override
    public final void onBackPressed() {
        // The player gets the back press first; the activity only handles it when there is no
        // player or VideoView.onBackPressed returns false.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }



    /**
     * Searches only the pages currently attached to recyclerView; if no attached holder has
     * newPosition, nothing is released or moved and the old reel keeps playing.
     */
    public static void playAtIndex(StoryMakerActivity activity, int newPosition) {
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View view = activity.recyclerView.getChildAt(i);
            // Each page's root view carries its StoryViewHolder as its tag; the cast assumes every
            // child was tagged that way.
            StoryViewHolder holder = (StoryViewHolder) view.getTag();
            if (holder.position == newPosition) {
                // release the VideoView
                activity.videoView.release();
                // remove the VideoView from its parent view
                View videoView = activity.videoView;
                if (videoView != null) {
                    ViewParent parent = videoView.getParent();
                    // Android throws IllegalStateException when a view that still has a parent is
                    // added elsewhere, so the player must leave its old container before addView
                    // below.
                    if (parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(videoView);
                    }
                }
                // get the data model for the new video
                VideoBean dataModel = activity.videoBeans.get(newPosition);
                String playVideoURL = dataModel.getvideoURL();
                Log.e("===", "  url: " + playVideoURL);


                activity.videoView.setUrl(playVideoURL);
                // The new holder's videoView is added to the shared controller as a control
                // component, so the controller now acts on the page being played.
                activity.videoController.addControlComponent(holder.videoView, true);

                // add the VideoView to the new ViewHolder
                holder.container.addView(activity.videoView, 0);
                activity.videoView.start();
                activity.currentIndex = newPosition;
                break;
            }
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Both are null-checked because adView exists only after loadBannerAd, and lifecycle
        // callbacks can arrive before that.
        if (adView != null) {
            adView.pause();
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
        // A showing dialog keeps the reel paused so it does not play behind it; otherwise playback
        // resumes.
        if (dialog.isShowing()) {
            if (videoView != null) {
                videoView.pause();
            }
        } else {
            if (videoView != null) {
                videoView.resume();
            }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        // Destroy the video player.
        if (videoView != null) {
            // After release the player is not reused; the activity is finishing.
            videoView.release();
        }
    }
    public AdView adView;
    /**
     * The content view; the offline snackbar is shown on it.
     */
    public View rootView;

    /**
     * Highest reel number the server holds: reels are numbered from 1 without gaps, so each next
     * number is asked for (HEAD of its template zip) until one is missing or the server cannot be
     * reached.
     */
    public static int findTopIndex() {
        int top = 0;
        try {
            while (true) {
                HttpURLConnection connection = (HttpURLConnection) new URL(DashboardManager.buildreel("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD") + "data/reel/zip/" + String.format("%07d", top + 1) + ".zip").openConnection();
                connection.setRequestMethod("HEAD");
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code != HttpURLConnection.HTTP_OK) {
                    return top;
                }
                top++;
            }
        } catch (IOException e) {
            return top;
        }
    }
    /**
     * Shared with reelAdapter.videos; playAtIndex reads URLs from it by adapter position, so its
     * order must match the pager's pages.
     */
    public final ArrayList<VideoBean> videoBeans = new ArrayList<>();
    public LinearLayout adLayout;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads an adaptive, collapsible banner ad into the ad layout.
     */
    public final void loadBannerAd() {
        // A new AdView is made on every call and replaces whatever adLayout held, because
        // removeAllViews clears the old one first.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adLayout.removeAllViews();
        adLayout.addView(adView);
        Bundle extras = new Bundle();
        // The "collapsible" extra set to "bottom" asks AdMob for a collapsible banner anchored at
        // the bottom edge.
        extras.putString("collapsible", "bottom");
        int adWidth;
        WindowMetrics windowMetricsInstance;
        Rect bounds;
        // WindowMetrics exists only from Android 11 (API 30, R); on older versions both the
        // metrics and the bounds stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetricsInstance = getWindowManager().getCurrentWindowMetrics();
        } else {
            windowMetricsInstance = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetricsInstance.getBounds();
        } else {
            bounds = null;
        }
        float widthPixels = adLayout.getWidth();
        // A zero width means adLayout has not been measured yet, so the window width (below
        // API 30 the display width) is used instead.
        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }
        float density = getResources().getDisplayMetrics().density;
        // Converts pixels to dp: a 1080 px container at density 2.75 gives (int)(1080 / 2.75) =
        // 392 dp.
        adWidth = (int) (widthPixels / density);
        Log.e("===", "===" + adWidth);
        // The anchored adaptive size picks a banner height suited to this dp width in the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        // Network extras are attached under AdMobAdapter so that the collapsible option reaches
        // the AdMob adapter.
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
    }



}
