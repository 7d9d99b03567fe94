/*
 * Plays one saved video and offers info, delete and share actions next to an adaptive banner ad.
 * onCreate reads the path from the video_path intent extra and starts VideoView playback. It also
 * reads duration and resolution from the file's metadata into durationText and resolutionText, and
 * wires the buttons to onClick, which dispatches by comparing the clicked view with the stored
 * button fields. The info button's listener and InfoDialogConvertListener later read videoPath and
 * those two strings back from this activity. Back does not finish directly; it opens an exit
 * dialog that ExitDialogConvertListener wires up.
 */
package com.valnolio.videoeditor.mymovie;

import consent.ConsentManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;

import dialogs.DialogBuilder;

import util.ActivityChecker;
import app.callbacks.DialogClickListener;
import audio.picker.DialogButtonListener;

import app.videolist.StatusPlayerResultListener;
import app.videolist.RestartOnCompletionListener;
import app.videolist.PlayerTouchListener;
import app.videolist.StatusPlayerLayoutListener;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class StatusPlayer extends AppCompatActivity implements View.OnClickListener {
    public static final int initialState = 0;
    private final AtomicBoolean isActive = new AtomicBoolean(false);
    public LinearLayout adLayout;
    public AdView adView;

    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    private final AtomicReference state = new AtomicReference(null);
    public final TaskRunnable afterDelete = new TaskRunnable(this, 24);
    public ImageButton closeButton;
    public ImageButton deleteButton;
    /**
     * Duration as mm:ss, set in onCreate from metadata and shown by InfoDialogConvertListener; it
     * stays null if metadata extraction fails.
     */
    public String durationText;
    public ConsentManager consentManager;

    public ImageButton infoButton;

    public ImageButton facebookButton;

    public ImageButton instagramButton;

    /**
     * Registered while the activity is being constructed, as the result API requires before
     * STARTED. Results go to StatusPlayerResultListener, the same listener type that is handed to
     * consentManager.
     */
    public final ActivityResultLauncher intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new StatusPlayerResultListener(this));
    /**
     * Width and height text such as 1920x1080, filled together with durationText and left null on
     * the same failures.
     */
    public String resolutionText;
    public ImageButton shareButton;
    public ProgressDialog progressDialog = null;
    public final Handler handler = new Handler();
    public ImageButton whatsappButton;
    public ImageButton youtubeButton;
    public ImageView playPauseIcon;
    public RelativeLayout playingStatusLayout;
    public VideoView videoView;
    /**
     * Null until onCreate copies the video_path extra. Every share, info and playback step builds
     * its File or Uri from this string.
     */
    public String videoPath = null;

    @Override
    public final void onBackPressed() {
        // Builds the exit dialog from dialog_exit_happy with margin 20 and gravity
        // Gravity.CENTER. It is not cancelable, so back or an outside tap cannot dismiss it, and
        // its buttons are wired by ExitDialogConvertListener.
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.layoutRes = R.layout.dialog_exit_happy;
        dialogBuilder.convertListener = new ExitDialogConvertListener(this);
        dialogBuilder.margin = 20;
        dialogBuilder.gravity = Gravity.CENTER;
        dialogBuilder.cancelOutside = false;
        dialogBuilder.show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference against the fields assigned in onCreate, so a tap on any
        // other view falls through every branch. infoButton is not part of this chain because it
        // has its own listener.
        if (view == closeButton) {
            onBackPressed();
            return;
        }
        if (view == deleteButton) {
            // Returns without doing anything whenever ActivityChecker.isBlocked reports true for
            // the MyPlayer key; the share branch checks a different key, StatusPlayer.
            if (ActivityChecker.isBlocked("MyPlayer")) {
                return;
            }
            // Only the OK button's DialogClickListener (built with 4) carries the action further,
            // and Cancel goes to DialogButtonListener. setCancelable(false) leaves these two
            // buttons as the only way to close the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
            builder.setMessage("Are you sure you want to delete this video permanently ?");
            builder.setPositiveButton("OK", new DialogClickListener(this, 4));
            builder.setNegativeButton("Cancel", new DialogButtonListener(3));
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
            return;
        }
        if (view == shareButton) {
            if (ActivityChecker.isBlocked("StatusPlayer")) {
                return;
            }
            File file = new File(videoPath);
            // The authority string must match a FileProvider declared in the manifest, and the
            // file must lie under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri shareUri = FileProvider.getUriForFile(this, "com.valnolio.videoeditor.provider", file);
            try {
                Resources resources = getResources();
                int stringResourceId = R.string.app_name;
                String stringResource = resources.getString(stringResourceId);
                String packageName = getPackageName();
                // The message joins the app name with a store link built from this package's name.
                String shareMessage = stringResource + " App Create Your Video By - https://play.google.com/store/apps/details?id=" + packageName;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(stringResourceId));
                shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI
                // passed in EXTRA_STREAM.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Wrapping the intent in a chooser lets the user pick the target. Any exception
                // while building or launching it is caught, and the tap ends with no feedback.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                return;
            }   catch(Exception exception) {

            }
        } else {
            // The remaining branches repeat the same share recipe but call setPackage, so the
            // chooser only offers activities from that one package.
            if (view == youtubeButton) {
                try {
                    File videoFile = new File(videoPath);
                    Uri youtubeShareUri = FileProvider.getUriForFile(this, "com.valnolio.videoeditor.provider", videoFile);
                    String packageName = getPackageName();
                    String youtubeShareText = getResources().getString(R.string.app_name) + " App Create Your Short Video By - https://play.google.com/store/apps/details?id=" + packageName;
                    Intent youtubeIntent = new Intent("android.intent.action.SEND");
                    youtubeIntent.setPackage("com.google.android.youtube");
                    youtubeIntent.setType("video/*");
                    // This branch uses the full promo text as the subject and adds the app name as
                    // EXTRA_TITLE; the other package-targeted branches put the app name in the
                    // subject instead.
                    youtubeIntent.putExtra("android.intent.extra.SUBJECT", youtubeShareText);
                    youtubeIntent.putExtra("android.intent.extra.TITLE", getResources().getString(R.string.app_name));
                    youtubeIntent.putExtra("android.intent.extra.TEXT", youtubeShareText);
                    youtubeIntent.putExtra("android.intent.extra.STREAM", youtubeShareUri);
                    youtubeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    startActivity(Intent.createChooser(youtubeIntent, getString(R.string.share)));
                    return;
                }  catch(Exception exception){

                }

            } else {
                if (view == whatsappButton) {
                    try {
                        File file = new File(videoPath);
                        Uri uriForFile = FileProvider.getUriForFile(this, "com.valnolio.videoeditor.provider", file);
                        String stringResource = getResources().getString(R.string.app_name);
                        String packageName = getPackageName();
                        String shareWhatsAppContent = stringResource + " App Create Your Short Video By - https://play.google.com/store/apps/details?id=" + packageName;
                        Intent whatsAppIntent = new Intent("android.intent.action.SEND");
                        whatsAppIntent.setPackage("com.whatsapp");
                        whatsAppIntent.setType("video/*");
                        whatsAppIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                        whatsAppIntent.putExtra("android.intent.extra.TEXT", shareWhatsAppContent);
                        whatsAppIntent.putExtra("android.intent.extra.STREAM", uriForFile);
                        whatsAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        startActivity(Intent.createChooser(whatsAppIntent, getString(R.string.share)));
                        return;
                    }catch(Exception ex){

                    }

                }else
                {
                    if (view == facebookButton) {
                        try {
                            File file = new File(videoPath);
                            Uri uriForFile = FileProvider.getUriForFile(this, "com.valnolio.videoeditor.provider", file);
                            String packageName = getPackageName();
                            String shareFacebookContent = getResources().getString(R.string.app_name) + " App Create Your Short Video By - https://play.google.com/store/apps/details?id=" + packageName;
                            Intent facebookIntent = new Intent("android.intent.action.SEND");
                            facebookIntent.setPackage("com.facebook.katana");
                            facebookIntent.setType("video/*");
                            facebookIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                            facebookIntent.putExtra("android.intent.extra.TEXT", shareFacebookContent);
                            facebookIntent.putExtra("android.intent.extra.STREAM", uriForFile);
                            facebookIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            startActivity(Intent.createChooser(facebookIntent, getString(R.string.share)));
                            return;
                        }catch(Exception ex){

                        }


                    }else {
                        if (view == instagramButton) {
                            try {
                                File file = new File(videoPath);
                                Uri uriForFile = FileProvider.getUriForFile(this, "com.valnolio.videoeditor.provider", file);
                                String packageName = getPackageName();
                                String shareInstagramContent = getResources().getString(R.string.app_name) + " App Create Your Short Video By - https://play.google.com/store/apps/details?id=" + packageName;
                                Intent instagramIntent = new Intent("android.intent.action.SEND");
                                instagramIntent.setPackage("com.instagram.android");
                                instagramIntent.setType("video/*");
                                instagramIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                                instagramIntent.putExtra("android.intent.extra.TEXT", shareInstagramContent);
                                instagramIntent.putExtra("android.intent.extra.STREAM", uriForFile);
                                instagramIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                startActivity(Intent.createChooser(instagramIntent, getString(R.string.share)));
                                return;
                            }
                            catch(Exception ex){

                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statusvideo);
        Log.e("My Video Player", "=My Video Player=");

        adLayout = findViewById(R.id.adlayout);
        // The display stays on while the video plays; this screen does not set the fullscreen
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TextView textView = findViewById(R.id.gallery_title);
        textView.setText("Share");
        closeButton = findViewById(R.id.gallery_closeBtn);
        closeButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.gallery_deletebtn);
        deleteButton.setOnClickListener(this);
        shareButton = findViewById(R.id.gallery_sharebtn);
        shareButton.setOnClickListener(this);
        videoPath = getIntent().getStringExtra("video_path");
        Log.e("file==", "==" + videoPath);
        videoView = findViewById(R.id.videoview);
        playPauseIcon = findViewById(R.id.play_pause);
        playingStatusLayout = findViewById(R.id.playing_status);
        // The status overlay is hidden and playback starts at once. An exception here is only
        // printed, and the rest of onCreate still runs.
        try {
            videoView.setVideoURI(Uri.parse(videoPath));
            playingStatusLayout.setVisibility(View.GONE);
            videoView.requestFocus();
            videoView.start();
        }catch(Exception ex) {
            ex.printStackTrace();


        }


        // Failures are swallowed, so consentManager may be null or lack its
        // StatusPlayerResultListener callback.
        try {
            consentManager = new ConsentManager(this);
            consentManager.setCallback(new StatusPlayerResultListener(this));
        }catch(Exception ex){

        }
        File videoFile = new File(videoPath);


        // Completion and touch handling go to RestartOnCompletionListener and PlayerTouchListener
        // (built with 0), and both receive this activity.
        videoView.setOnCompletionListener(new RestartOnCompletionListener(this));
        videoView.setOnTouchListener(new PlayerTouchListener(this, 0));


        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            int width;
            int height;
            mediaMetadataRetriever.setDataSource(videoPath);
            // The duration is in milliseconds. A missing key yields null, the parse throws, and
            // the catch below leaves both text fields null.
            String durationString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Long duration  = Long.parseLong(durationString);
            width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

            height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Whole minutes plus leftover seconds: 125000 ms gives 2 minutes and 125 - 120 = 5
            // seconds, so 02:05. Minutes are not wrapped into hours, so 6000000 ms shows as
            // 100:00.
            durationText = String.format("%02d:%02d", (
                            TimeUnit.MILLISECONDS.toMinutes(duration)),
                            (TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
            resolutionText = "" + width + "x" + height;
        } catch(Exception ex){

        }
        try { mediaMetadataRetriever.release(); } catch (Exception ex) {}
        File videoFile2 = new File(videoPath);
        infoButton = findViewById(R.id.btn_info);
        youtubeButton = findViewById(R.id.imgbtn_youtube);
        youtubeButton.setOnClickListener(this);
        whatsappButton = findViewById(R.id.imgbtn_whatsapp);
        whatsappButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.imgbtn_facebook);
        facebookButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.imgbtn_instagram);
        instagramButton.setOnClickListener(this);
        // The info listener receives both File objects built from videoPath, plus 1.
        // InfoDialogConvertListener reads its videoFile for the size and its sourceFile for the
        // extension.
        infoButton.setOnClickListener(new InfoDialogClickListener(this, videoFile, videoFile2, 1));
        // StatusPlayerLayoutListener is called on each global layout pass of adLayout's view tree,
        // after views have been measured.
        adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StatusPlayerLayoutListener(this, 0));

    }


    @Override
    public final void onDestroy() {
        // adView stays null until loadBannerAd runs, so every lifecycle hook checks it first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        // Playback halts whenever the activity leaves the foreground, and onResume calls start
        // again.
        videoView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // This also runs on first launch, right after onCreate has already started playback, and
        // it hides the status overlay on every resume.
        playingStatusLayout.setVisibility(View.GONE);
        videoView.start();
    }

    public final void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adLayout.removeAllViews();
        adLayout.addView(adView);

        // Step 2 - Determine the width to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        WindowMetrics windowMetrics = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }

        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        // adLayout reports width 0 before layout, and then the window bounds width from
        // WindowMetrics (API 30 and up), or below API 30 the display width, is used instead.
        float widthPixels = adLayout.getWidth();
        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Converts pixels to dp for the adaptive size API: 1440 px at density 3.5 is 411.4,
        // truncated to 411 dp.
        int adWidth = (int) (widthPixels / density);
        Log.e("===", "===" + adWidth);
        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
        adView.setAdSize(size);

        Bundle extras = new Bundle();
        // Asks AdMob for a collapsible banner anchored at the bottom edge.
        extras.putString("collapsible", "bottom");

        // Step 5 - Add the AdMobAdapter collapsible Bundle extra to the ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        // Step 6 - Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
}
