/*
 * Home-screen activity that prepares storage folders, media access, ads, update checks and push
 * setup, then shows the newest saved video and routes each dashboard card to a shared click
 * listener. onCreate does nearly all setup in one pass, and its order matters: loadLatestVideo
 * needs the card and album views found first, and the ads check needs consentManager built first.
 * checkForUpdate requests Play update info, and onActivityResult uses the manager stored there to
 * ask the same service to complete the update when request code 89 comes back. The banner AdView
 * follows the activity's pause, resume and destroy, and onCopyFinished refreshes the newest-video
 * card. unzip is a standalone static helper that extracts an archive into a folder.
 */
package com.valnolio.videoeditor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.install.InstallException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import adapters.TrendingAdapter;

import adrequest.RequestConfigurator;

import app.album.AppCache;
import app.handlers.TaskRunnable;
import app.helpers.AdsInitListener;
import app.helpers.AllStatusBannerListener;
import app.helpers.AllStatusClickListener;
import app.helpers.CleanApplication;
import app.helpers.AllStatusSdkCallback;
import app.tasks.TaskHelpers;
import app.threading.BackgroundExecutor;
import app.threading.StoragePaths;

import appcontext.ContextHolder;

import measure.ArgumentPair;

import adapters.BannerImageAdapter;

import compare.FileComparator;

import consent.AdGate;

import consent.ConsentManager;
import core.UpdateDispatcher;
import core.UpdateLogger;

import data.holder.IntegerHolder;

import future.utils.DismissTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import paths.MediaPaths;

import taskapi.CompletionSource;
import tasks.Task;
import tasks.TaskExecutors;

import update.UpdateCore;
import update.UpdateManager;
import update.UpdateManagerFactory;
import update.UpdateManagerImpl;
import update.UpdateRunnable;
import update.UpdateService;

import util.ContextUtils;

public class AllStatus extends AppCompatActivity {

    /**
     * Absolute path of the newest file found by loadLatestVideo; stays null on a new instance
     * until a video is found.
     */
    public String videoPath = null;

    public RecyclerView trendingView;
    public TrendingAdapter adapter;
    /**
     * Raw list that onCreate assigns as the adapter's items, so anything added here is what the
     * trending row shows after notifyDataSetChanged.
     */
    public final ArrayList itemList = new ArrayList();
    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    public LinearLayout lnr_main;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public LinearLayout adLayout;
    public Banner homeBanner;

    public ImageView albumImage;
    public TextView albumName;
    public CardView noVideoCard,shareCard;
    public CardView videoCard;
    public String musicPath;
    public static int statusCode;

    public CardView statusCard, reelCard;

    /**
     * Extracts every entry of zipFile under targetDirectory, creating folders as needed and
     * copying file data in 8 KB chunks; existing files are overwritten, and the zip stream is
     * closed even when an entry throws.
     */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        ZipInputStream inputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                ZipEntry entry = inputStream.getNextEntry();
                if (entry != null) {
                    File entryFile = new File(targetDirectory, entry.getName());
                    // The trailing separator makes the prefix check exact: with target
                    // /data/themes, an entry resolving to /data/themes2/a would otherwise pass,
                    // while an entry such as ../a resolves outside and throws IOException.
                    if (!entryFile.getCanonicalPath().startsWith(targetDirectory.getCanonicalPath() + File.separator)) {
                        throw new IOException("Entry outside the target directory: " + entry.getName());
                    }
                    // A directory entry is itself the folder to create; a file entry needs its
                    // parent folder.
                    File parentFile = entry.isDirectory() ? entryFile : entryFile.getParentFile();
                    // An existing folder passes without calling mkdirs; a missing folder that
                    // cannot be created aborts the whole extraction with FileNotFoundException.
                    if (!parentFile.isDirectory() && !parentFile.mkdirs()) {
                        throw new FileNotFoundException("Failed to ensure directory: " + parentFile.getAbsolutePath());
                    } else if (!entry.isDirectory()) {
                        FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                        try {
                            while (true) {
                                // ZipInputStream.read returns -1 at the end of the current entry,
                                // not the end of the archive, so each pass of this loop copies
                                // exactly one file.
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } finally {
                            fileOutputStream.close();
                        }
                    }
                } else {
                    // getNextEntry returns null after the last entry, which ends extraction.
                    return;
                }
            }
        } finally {
            inputStream.close();
        }
    }

    public static final int DEFAULT_VALUE = 0;


    /**
     * Runs the whole home-screen setup in a fixed order; consent, update and push setup each sit
     * in an empty catch block, so a failure in one of them does not stop the rest.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Hides the status bar and keeps the display awake while this screen is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adLayout=findViewById(R.id.adlayout);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        lnr_main = findViewById(R.id.lnr_main);

        // API 33 and later read images through READ_MEDIA_IMAGES and older releases through
        // READ_EXTERNAL_STORAGE; loadMedia runs here only when the helper returns true, and it
        // checks the permission again itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (TaskHelpers.requestPermissions(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                loadMedia();
            }
        } else {
            if (TaskHelpers.requestPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                loadMedia();
            }
        }

        trendingView = findViewById(R.id.trandingview);

        homeBanner = findViewById(R.id.homebanner);
        // add banner drawables
        ArrayList<IntegerHolder> banners = new ArrayList<>();
        banners.add(new IntegerHolder(R.drawable.apptheme2));
        banners.add(new IntegerHolder(R.drawable.apptheme3));
        banners.add(new IntegerHolder(R.drawable.apptheme4));

        BannerImageAdapter bannerAdapter = new BannerImageAdapter(banners, 1);
        // The carousel is tied to the activity lifecycle through addBannerLifecycleObserver and
        // shows a circle indicator over its three theme drawables.
        homeBanner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this))
                .setOnBannerListener((data, position) -> {
                });
        Log.e("video", "=" + MediaPaths.getVideoDir());
        // Get reference to the temp directory
        String tempDirectoryPath = StoragePaths.getTempDir(this);
        File tempDirectory = new File(tempDirectoryPath);
        // Create the directory if it doesn't exist
        if (!tempDirectory.exists()) {
            tempDirectory.mkdirs();
        }

        // Clean the temp directory
        CleanApplication.deleteFolder(tempDirectory);

        // Get reference to the music directory
        String videostoryMusicDirPath = StoragePaths.getMusicDir(this);
        File videostoryMusicDir = new File(videostoryMusicDirPath);
        // Create the directory if it doesn't exist
        if (!videostoryMusicDir.exists()) {
            videostoryMusicDir.mkdirs();
        }
        String videostoryThemeDirPath = StoragePaths.getThemesDir(this);
        File videostoryThemeDir = new File(videostoryThemeDirPath);
        // Create the directory if it doesn't exist
        if (!videostoryThemeDir.exists()) {
            videostoryThemeDir.mkdirs();
        }

        String videostoryAnimationDirPath = StoragePaths.getAnimationDir(this);
        File videostoryAnimationDir = new File(videostoryAnimationDirPath);
        // Create the directory if it doesn't exist
        if (!videostoryAnimationDir.exists()) {
            videostoryAnimationDir.mkdirs();
        }


        // The video card starts visible and the empty-state card hidden; loadLatestVideo later
        // decides which of the two stays shown.
        videoCard=findViewById(R.id.lnr_video);
        videoCard.setVisibility(View.VISIBLE);
        noVideoCard=findViewById(R.id.card_novideo);
        noVideoCard.setVisibility(View.GONE);
        reelCard=findViewById(R.id.card_reel);
        albumImage=findViewById(R.id.iv_album);
        albumName=findViewById(R.id.tv_album_name);
        statusCard=findViewById(R.id.card_status);

        // The ads check below reads consentManager.adGate, so it needs this construction to have
        // succeeded; an exception thrown here is swallowed.
        try {
            // Initialize the manager and register its callback
            consentManager = new ConsentManager(this);
            consentManager.setCallback(new AllStatusSdkCallback(this));
        } catch (Exception e) {

        }



        // The ads SDK is initialised and test device ids are set only when the consent gate allows
        // ad requests; otherwise no ads SDK setup happens here.
        if (((AdGate) consentManager.adGate).canRequestAds()) {
            MobileAds.initialize(this, new AdsInitListener(this, 1));
            RequestConfigurator
                    .setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(),
                            Arrays.asList(new String[]{"YOUR_TEST_DEVICE_ID"}));

        }

        // Load the banner once the ad layout has been laid out
        adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AllStatusBannerListener(this, 0));

        if (itemList.size() != 0) {
            itemList.clear();
        }


        // Horizontal, non-reversed layout for the trending row.
        trendingView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Set up the adapter for the trending items list
        TrendingAdapter trendingAdapter = new TrendingAdapter();
        trendingAdapter.items = new ArrayList();
        trendingAdapter.activity = this;
        adapter = trendingAdapter;

        // Declares that adapter changes do not resize the RecyclerView itself, so it can skip a
        // relayout on item updates.
        trendingView.setHasFixedSize(true);
        adapter.items = itemList;
        adapter.notifyDataSetChanged();
        trendingView.setAdapter(adapter);

        // Any exception from the update check is swallowed so that the remaining cards are still
        // wired.
        try {
            checkForUpdate();
        } catch (Exception exception) {
        }

// Only the lookup happens here; shareCard gets its click listener near the end of onCreate.
shareCard=findViewById(R.id.card_share);

        CardView slideShow = findViewById(R.id.card_slideshow);
        // Every card shares AllStatusClickListener and is told apart by its code: rate 0, settings
        // 1, share 2, slideshow 3, no-video 4, video 5, my video 6, reel 7, status 8, studio 9.
        slideShow.setOnClickListener(new AllStatusClickListener(this,3));

        // Must run after the video card, empty-state card, album image and album name are looked
        // up, because it changes all four.
        loadLatestVideo();



        noVideoCard.setOnClickListener(new AllStatusClickListener(this,4));


        videoCard.setOnClickListener(new AllStatusClickListener(this,5));

        CardView myVideo = findViewById(R.id.card_myvideo);
        myVideo.setOnClickListener(new AllStatusClickListener(this,6));

        reelCard.setOnClickListener(new AllStatusClickListener(this,7));
        statusCard.setOnClickListener(new AllStatusClickListener(this,8));

        CardView myStudio = findViewById(R.id.card_mystudio);
        myStudio.setOnClickListener(new AllStatusClickListener(this,9));

        // Define the music path and file object
        musicPath = ContextUtils.getFolderPath(this, "general")  + "/" + "sunnyafternoon.mp3";
        // The target is sunnyafternoon.mp3 inside the "general" folder that
        // ContextUtils.getFolderPath returns for this context.
        File path = new File(musicPath);
        Log.e("musicpath", "" + musicPath);

        // Execute the background music copy task
        ArgumentPair bgworker = new ArgumentPair(14, this, path);
        // The task is handed to BackgroundExecutor.executor instead of running inline in onCreate.
        BackgroundExecutor.executor.execute(bgworker);


        // Find the "card_rateus" CardView and set a click listener
        CardView rateUs = findViewById(R.id.card_rateus);
        rateUs.setOnClickListener(new AllStatusClickListener(this,0));

        // Find the "card_settings" CardView and set a click listener
        CardView settings = findViewById(R.id.card_settings);
        settings.setOnClickListener(new AllStatusClickListener(this,1));

        shareCard.setOnClickListener(new AllStatusClickListener(this,2));

        // Set the log level for OneSignal to VERBOSE
        // Consider removing this line or changing the log level for production builds
        try {
            // Push setup sits in its own try block, so any exception it throws is ignored and
            // onCreate still completes.
            OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

            // Initialize OneSignal with the app context and app ID
            OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");


            // Get the OneSignal in-app messages instance
            // This is used for displaying in-app messages and notifications
            OneSignal.getInAppMessages();

        } catch (Exception e) {

        }

    }


    /**
     * Stored by checkForUpdate; onActivityResult casts it to UpdateManagerImpl, so handling an
     * update result needs checkForUpdate to have run in this instance first.
     */
    public UpdateManager appUpdateManager;

    /**
     * Gets the process-wide update component, creating it once under a lock on
     * UpdateManagerFactory.class, then asks its service for update info for this package and
     * attaches AllStatusSdkCallback to the success of the resulting task.
     */
    public final void checkForUpdate() {
        UpdateCore core;
        // Lazily create the shared update component
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.instance == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                ContextHolder holder = new ContextHolder(applicationContext == null ? this : applicationContext, false);
                UpdateManagerFactory.instance = new UpdateCore(holder);
            }
            core = UpdateManagerFactory.instance;
        }
        appUpdateManager = (UpdateManager) core.managerProvider.get();

        // Request the update info from the Play Store service
        UpdateManagerImpl managerImpl = (UpdateManagerImpl) appUpdateManager;
        UpdateService service = managerImpl.service;
        String packageName = managerImpl.context.getPackageName();
        UpdateDispatcher dispatcher = service.dispatcher;
        Task appUpdateInfoTask;
        // Without a dispatcher no request can be sent, so error code -9 is logged and the task is
        // an already-failed one carrying InstallException(-9).
        if (dispatcher == null) {
            UpdateLogger logger = UpdateService.logger;
            Object[] args = {-9};
            // The message is formatted only when the PlayCore tag is loggable at ERROR.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", UpdateLogger.format(logger.tag, "onError(%d)", args));
            }
            appUpdateInfoTask = TaskHelpers.forException(new InstallException(-9));
        } else {
            UpdateService.logger.info("requestUpdateInfo(%s)", packageName);
            // The same CompletionSource is passed to both runnables, and its task is the one the
            // success listener is attached to; the request runnable is wrapped in a second
            // runnable that is posted to the dispatcher's handler.
            CompletionSource source = new CompletionSource();
            UpdateRunnable request = new UpdateRunnable(service, source, packageName, source);
            UpdateRunnable dispatch = new UpdateRunnable(dispatcher, source, source, request, 2);
            dispatcher.handler().post(dispatch);
            appUpdateInfoTask = source.task;
        }
        AllStatusSdkCallback listener = new AllStatusSdkCallback(this);
        // Only a success listener is attached, so the failed task from the no-dispatcher branch
        // triggers no callback.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN, listener);
    }

    /**
     * Only request code 89 is handled; on RESULT_OK it sends a complete-update request through the
     * same dispatcher path that checkForUpdate uses, and otherwise it only logs a cancel or a
     * failure.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 89) {
            if (resultCode == RESULT_OK) {
                // User accepted the update
                UpdateManagerImpl managerImpl = (UpdateManagerImpl) appUpdateManager;
                UpdateService service = managerImpl.service;
                String packageName = managerImpl.context.getPackageName();
                UpdateDispatcher dispatcher = service.dispatcher;
                if (dispatcher == null) {
                    UpdateLogger logger = UpdateService.logger;
                    Object[] args = {-9};
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", UpdateLogger.format(logger.tag, "onError(%d)", args));
                    }
                    // The failed task is created and not kept, so nothing further happens after
                    // the log.
                    TaskHelpers.forException(new InstallException(-9));
                } else {
                    UpdateService.logger.info("completeUpdate(%s)", packageName);
                    CompletionSource source = new CompletionSource();
                    // Unlike the info request, this uses the five-argument constructor, with the
                    // package name fourth and a trailing 1; the resulting task is not observed.
                    UpdateRunnable request = new UpdateRunnable(service, source, source, packageName, 1);
                    UpdateRunnable dispatch = new UpdateRunnable(dispatcher, source, source, request, 2);
                    dispatcher.handler().post(dispatch);
                }
                Log.e("%%%%%%%%%%Update App", "%%%%%%%%Update App" + resultCode);
            } else if (resultCode == RESULT_CANCELED) {
                // User canceled the update
                Log.e("Update CANCELED)", "Update CANCELED)" + resultCode);
            } else {
                // Update failed
                Log.e("Update Error)", "Update Error)" + resultCode);
            }
        }

    }


    /**
     * The ad view is destroyed before the superclass teardown; it is null until loadBannerAd has
     * run.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner after the superclass pause, and onResume resumes it in the same way.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        // Each resume also queues TaskRunnable with code 21 on the background executor, so it runs
        // again every time the screen comes back.
        BackgroundExecutor.executor.execute(new TaskRunnable(this, 21));
    }

    /**
     * Refreshes the newest-video card; because it changes views and starts a Glide load, it has to
     * be called on the main thread.
     */
    public final void onCopyFinished() {
        loadLatestVideo();
    }

    /**
     * Builds a fresh AdView on each call, replaces whatever adLayout held, and sizes an anchored
     * adaptive banner to the layout width in dp.
     */
    public final void loadBannerAd() {

        // Create a new AdView and set its ad unit ID
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adLayout.removeAllViews();
        adLayout.addView(adView);

        WindowMetrics metrics = null;
        Rect bounds=null;
        // Window bounds are read only on API 30 and later, where WindowMetrics exists; older
        // releases keep bounds null and fall back to display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            metrics = getWindowManager().getCurrentWindowMetrics();
            bounds = metrics.getBounds();
        }
        float adWidthPixels = adLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // adLayout reports a width of 0 before it has been laid out, so the window or screen
            // width is used instead.
            adWidthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        // Adaptive sizes take dp, so the pixel width is divided by density, e.g. 1080 px at
        // density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / getResources().getDisplayMetrics().density);
        Log.e("===","==="+adWidth);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // The "collapsible" extra with the value "bottom" asks AdMob for a collapsible banner
        // anchored at the bottom.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        adView.loadAd(adRequest);
    }
    /**
     * Shows the newest file of the app's video folder in the album card, or the empty-state card
     * when the folder is missing, unreadable or empty.
     */
    public final void loadLatestVideo() {
        String videoDir = MediaPaths.getVideoDir(); // Path to the directory where videos are saved
        File videoDirectory = new File(videoDir);

        // Load the latest video thumbnail
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(30));
        // getDimension returns pixels as a float, truncated here to the side length of the square
        // thumbnail.
        int sqdp = (int) getResources().getDimension(R.dimen._50sdp);

        if (videoDirectory.exists()) {
            videoCard.setVisibility(View.VISIBLE);
            noVideoCard.setVisibility(View.GONE);
            // listFiles returns null when the path is not a readable directory, and that case is
            // handled the same as an empty folder.
            File[] videos = videoDirectory.listFiles();
            if (videos == null || videos.length==0) {
                videoCard.setVisibility(View.GONE);
                noVideoCard.setVisibility(View.VISIBLE);
            } else {
                videoCard.setVisibility(View.VISIBLE);
                noVideoCard.setVisibility(View.GONE);
                // After sorting with FileComparator(3), the code treats the last element as the
                // newest video.
                Arrays.sort(videos, new FileComparator(3));

                if (videos.length > 0) {
                    File latestVideo = videos[videos.length - 1]; // Get the last video (latest video)
                    Log.e("File", "" + latestVideo.getName());
                    Log.e("File", "" + latestVideo.getAbsolutePath());
                    // When the folder is empty this line is skipped, so videoPath keeps its
                    // previous value.
                    videoPath = latestVideo.getAbsolutePath();

                    String videoName = latestVideo.getName();
                    // replace removes every ".mp4" occurrence, e.g. "trip.mp4" is shown as "trip".
                    albumName.setText("" + videoName.replace(".mp4", ""));

                    // The thumbnail is center-cropped with 30 px rounded corners, decoded at sqdp
                    // by sqdp pixels, cached on disk and faded in.
                    Glide.with(this)
                            .load(latestVideo.getAbsolutePath())
                            .apply(options)
                            .override(sqdp, sqdp)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(albumImage);
                }

            }

        } else {
            videoCard.setVisibility(View.GONE);
            noVideoCard.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Set in onCreate inside a try block; it stays null if its constructor threw.
     */
    public ConsentManager consentManager;

    /**
     * Re-checks the same version-specific permission that onCreate requested and returns silently
     * without it; with the permission, it marks the AppCache singleton ready and starts a new
     * DismissTask thread using the application context rather than the activity.
     */
    public final void loadMedia() {
        // Get the instance of AppCache
        AppCache manager = AppCache.getInstance();

        // Get the application context
        Context context = getApplicationContext();
        Log.e("====Hello===1","====Hello===1");
        // Check if the device is running Android TIRAMISU or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if the READ_MEDIA_IMAGES permission has been granted
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // If the permission has not been granted, return
                return;
            }
        } else {
            // For devices running Android versions earlier than TIRAMISU
            Log.e("====Hello===2","====Hello===2");
            // Check if the READ_EXTERNAL_STORAGE permission has been granted
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If the permission has not been granted, return
                return;
            }
        }

        // Set the ready state of the AppCache instance to true
        manager.ready = true;

        // Start a new thread to process the media files
        new Thread(new DismissTask(manager, context, 4, false)).start();
    }
}
