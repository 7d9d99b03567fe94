/*
 * Plays one video file named by the "video_path" intent extra and offers close, delete, share,
 * targeted-share and info actions around it, plus optional interstitial and collapsible banner
 * ads. onCreate finds the views and starts playback. It also reads the file's duration and
 * resolution into fields that the info sheet later shows. Every button except info goes to the
 * single onClick, which tells buttons apart by comparing the clicked view with the button fields.
 * The lifecycle methods pause, resume and release both the player and the banner, each behind a
 * null check because either may not exist.
 */
package com.valnolio.videoeditor.mymovie;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnolio.nicedialog.ViewConvertListener;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import ads.tasks.ActivityTask;

import consent.AdGate;
import app.callbacks.DialogClickListener;
import adrequest.RequestConfigurator;
import dialogs.DialogBuilder;
import dialogs.DialogController;
import picker.CropIntentUtils;
import player.PlayerControlView;
import util.ActivityChecker;
import app.videolist.AdsInitListener;
import app.videolist.BannerLayoutListener;
import app.videolist.InterstitialLoadCallback;
import app.videolist.VideoPlayerCallbacks;

import audio.picker.DialogButtonListener;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Acts as its own click listener so close, delete, share and the four targeted-share buttons share
 * one handler; the info button gets its own InfoDialogClickListener instead.
 */
public class VideoPlayer extends AppCompatActivity implements View.OnClickListener {

	public static final int DEFAULT_CODE=0;
	/**
	 * Read from the launching intent in onCreate; the metadata reader and every share branch build
	 * a File from it, and a null extra makes the first new File(videoPath) in onCreate throw
	 * NullPointerException.
	 */
	public String videoPath;
	public ImageButton closeButton;
	public ImageButton deleteButton;
	/**
	 * Assigned in onCreate; onClick matches the clicked view against these fields by reference,
	 * not by view id.
	 */
	public ImageButton shareButton, facebookButton, whatsappButton, infoButton, youtubeButton,instagramButton;
	public VideoView videoView;
	public consent.ConsentManager consentManager;
	/**
	 * Preformatted strings shown as they are by the info sheet; onCreate sets both only when
	 * metadata extraction succeeds, otherwise they stay null.
	 */
	public String duration, resolution;
	public ProgressDialog progressDialog = null;
	/**
	 * Not assigned anywhere in this class; LaterOrRateListener shows it on exit only when it is
	 * non-null.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Created only by loadBannerAd, so it is null until a banner has been requested, which is why
	 * the lifecycle methods test it first.
	 */
	public com.google.android.gms.ads.AdView bannerAdView;
	/**
	 * Banner host looked up in onCreate; loadBannerAd measures its width and empties it before
	 * adding the new AdView.
	 */
	public LinearLayout adContainer;
	public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
	public final Handler handler = new Handler();
	public final TaskRunnable afterDelete= new TaskRunnable(VideoPlayer.this, 28);
	/**
	 * registerForActivityResult must be called before the activity is started; as a field
	 * initializer it runs during construction, which meets that rule. Results are delivered to
	 * VideoPlayerCallbacks.
	 */
	public final ActivityResultLauncher<IntentSenderRequest> resultLauncher =
			registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
					new VideoPlayerCallbacks(VideoPlayer.this));
	/**
	 * Handed to TaskRunner.cancel in onDestroy.
	 */
	public final ActivityTask deleteTask = new ActivityTask(this, 2);

	/**
	 * Starts an asynchronous interstitial request; nothing comes back from this call, and the
	 * outcome is delivered to an InterstitialLoadCallback bound to this activity.
	 */
	public final void loadInterstitialAd() {
		InterstitialAd.load(
				this,
				"YOUR_INTERSTITIAL_AD_UNIT_ID",
				new AdRequest.Builder().build(),
				new InterstitialLoadCallback(VideoPlayer.this, 0));
	}
	/**
	 * Each call creates a new AdView and clears the container first, so repeated calls replace the
	 * banner rather than stacking several.
	 */
	public final void loadBannerAd() {
		bannerAdView = new AdView(this);
		bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		adContainer.removeAllViews();
		adContainer.addView(bannerAdView);

		// WindowMetrics and getCurrentWindowMetrics exist only from API 30 (R), so both values are
		// left null on older devices.
		WindowMetrics windowMetrics = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
				? null
				: VideoPlayer.this.getWindowManager().getCurrentWindowMetrics();

		Rect bounds = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
				? null
				: windowMetrics.getBounds();

		// The container's measured width is preferred; it reads 0 before the first layout pass,
		// and only then is the whole window width used.
		float adWidthPixels = adContainer.getWidth();
		if (adWidthPixels == 0) adWidthPixels = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
				? getResources().getDisplayMetrics().widthPixels
				: bounds.width();

		// Adaptive banner sizes are requested in dp, so pixels are divided by density: a 1080 px
		// container at density 3.0 gives 360 dp.
		int adWidth = (int) (adWidthPixels / getResources().getDisplayMetrics().density);

		Log.e("===","==="+adWidth);
		// The SDK picks a banner height that suits this width in the current orientation.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		bannerAdView.setAdSize(adSize);

		Bundle extras = new Bundle();
		// The collapsible extra set to bottom asks AdMob for a collapsible banner anchored at the
		// bottom edge.
		extras.putString("collapsible", "bottom");

		AdRequest adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.build();
		bannerAdView.loadAd(adRequest);
	}
	/**
	 * Overrides back without calling super, so the activity is not finished here: playback pauses
	 * and an exit dialog opens whose later and rate buttons are LaterOrRateListener actions 0 and
	 * 1.
	 */
	@Override
	public void onBackPressed() {
		if (videoView != null) {
			videoView.pause();
		}

		DialogBuilder dialogBuilder = new DialogBuilder();
		dialogBuilder.layoutRes = R.layout.dialog_exit_happy;
		dialogBuilder.convertListener = new ViewConvertListener() {
			@Override
			public void convert(holders.DialogViewHolder holder, final DialogController dialog) {
				holder.setOnClickListener(R.id.later, new LaterOrRateListener(VideoPlayer.this, dialog,0));
				holder.setOnClickListener(R.id.rate, new LaterOrRateListener(VideoPlayer.this, dialog,1));
			}
		};
		dialogBuilder.margin = 20;
		dialogBuilder.gravity = Gravity.CENTER;
		// Touches outside are ignored, so the user has to pick one of the two buttons to leave the
		// dialog.
		dialogBuilder.cancelOutside = false;
		dialogBuilder.show(VideoPlayer.this.getSupportFragmentManager());
	}

	@Override
	public void onClick(View v) {
		// Close reuses the back path, so it shows the same exit dialog instead of finishing
		// directly.
		if (v == closeButton) {
			onBackPressed();

		} else if (v == deleteButton) {
			// The confirmation is raised only when ActivityChecker.canDelete() returns false;
			// playback pauses first so the video does not keep running behind the modal dialog.
			if (!ActivityChecker.canDelete() ) {
				if (videoView != null) {
					videoView.pause();
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
				AlertDialog alert;

				builder.setMessage("Are you sure you want to delete this video permanently ?");
				// OK passes the delete to a DialogClickListener bound to this activity; Cancel
				// goes to a DialogButtonListener.
				builder.setPositiveButton("OK", new DialogClickListener(VideoPlayer.this, 6) );

				builder.setNegativeButton("Cancel", new DialogButtonListener(5));

				alert = builder.create();
				// Non-cancelable, so back and outside touches do not dismiss it; the user must
				// press OK or Cancel.
				alert.setCancelable(false);
				alert.show();
			}

		}else if (v == shareButton) {
			// Sharing runs only when ActivityChecker.canShare("MyPlayer") returns false.
			if (!ActivityChecker.canShare("MyPlayer")) {
			// The authority string must equal the FileProvider authority declared in the manifest,
			// otherwise getUriForFile throws IllegalArgumentException.
			final Uri uri = FileProvider.getUriForFile(VideoPlayer.this, "com.valnolio.videoeditor.provider", new File(videoPath));
			try {
				String originalContent = getResources().getString(R.string.app_name) + " App Create Your Video By - " +
						"https://play.google.com/store/apps/details?id=" + getPackageName();
				Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
				shareVideoIntent.setType("video/*");
				shareVideoIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
				shareVideoIntent.putExtra(Intent.EXTRA_TEXT, originalContent);
				shareVideoIntent.putExtra(Intent.EXTRA_STREAM, uri);
				shareVideoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				// This flag gives the receiving app temporary read access to the content URI.
				shareVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(shareVideoIntent,getString(R.string.share)));
			}
			catch (final Exception e) {
			}
			}
		}else if (v == youtubeButton){
			// Same payload as the general share, but setPackage narrows the intent to a single
			// app; any exception while building or launching it is swallowed, so a failure shows
			// nothing to the user.
			try {
				final Uri uri = FileProvider.getUriForFile(VideoPlayer.this, "com.valnolio.videoeditor.provider", new File(videoPath));
				String originalContent = getResources().getString(R.string.app_name)+" App Create Your Video By - " +
						"https://play.google.com/store/apps/details?id=" + getPackageName();
				Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
				shareVideoIntent.setPackage("com.google.android.youtube");
				shareVideoIntent.setType("video/*");
				// Here the subject carries the full promotional text and EXTRA_TITLE carries the
				// app name, unlike the other targeted branches.
				shareVideoIntent.putExtra(Intent.EXTRA_SUBJECT, originalContent);
				shareVideoIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_name));
				shareVideoIntent.putExtra(Intent.EXTRA_TEXT, originalContent);
				shareVideoIntent.putExtra(Intent.EXTRA_STREAM, uri);
				shareVideoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				startActivity(Intent.createChooser(shareVideoIntent,getString(R.string.share)));
			}
			catch (final Exception e) {
			}
		}else if (v == whatsappButton){
			// Same targeted share with another package; the subject is just the app name.
			try {
				final Uri uri = FileProvider.getUriForFile(VideoPlayer.this, "com.valnolio.videoeditor.provider", new File(videoPath));

				String originalContent = getResources().getString(R.string.app_name)+" App Create Your Video By - " +
						"https://play.google.com/store/apps/details?id=" + getPackageName();
				Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
				shareVideoIntent.setPackage("com.whatsapp");
				shareVideoIntent.setType("video/*");
				shareVideoIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
				shareVideoIntent.putExtra(Intent.EXTRA_TEXT, originalContent);
				shareVideoIntent.putExtra(Intent.EXTRA_STREAM, uri);
				shareVideoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				startActivity(Intent.createChooser(shareVideoIntent,getString(R.string.share)));
			}
			catch (final Exception e) {
			}
		}else if (v == facebookButton){
			// Differs from the branch above only in the target package.
			try {
				final Uri uri = FileProvider.getUriForFile(VideoPlayer.this, "com.valnolio.videoeditor.provider", new File(videoPath));

				String originalContent = getResources().getString(R.string.app_name)+" App Create Your Video By - " +
						"https://play.google.com/store/apps/details?id=" + getPackageName();
				Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
				shareVideoIntent.setPackage("com.facebook.katana");
				shareVideoIntent.setType("video/*");
				shareVideoIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
				shareVideoIntent.putExtra(Intent.EXTRA_TEXT, originalContent);
				shareVideoIntent.putExtra(Intent.EXTRA_STREAM, uri);
				shareVideoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				startActivity(Intent.createChooser(shareVideoIntent,getString(R.string.share)));
			}
			catch (final Exception e) {
			}
		}else if (v ==  instagramButton){
			try {
				final Uri uri = FileProvider.getUriForFile(VideoPlayer.this, "com.valnolio.videoeditor.provider", new File(videoPath));

				String originalContent = getResources().getString(R.string.app_name)+" App Create Your Video By - " +
						"https://play.google.com/store/apps/details?id=" + getPackageName();
				Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
				shareVideoIntent.setPackage("com.instagram.android");
				shareVideoIntent.setType("video/*");
				shareVideoIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
				shareVideoIntent.putExtra(Intent.EXTRA_TEXT, originalContent);
				shareVideoIntent.putExtra(Intent.EXTRA_STREAM, uri);
				shareVideoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				startActivity(Intent.createChooser(shareVideoIntent,getString(R.string.share)));
			}
			catch (final Exception e) {
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playvideo);
		Log.e("My Video Player","=My Video Player=");
		// The screen stays on while this activity is visible, so the display timeout does not
		// interrupt playback.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		adContainer = findViewById(R.id.adlayout);
		videoView=findViewById(R.id.player);
		final TextView title = findViewById(R.id.gallery_title);
		closeButton = findViewById(R.id.gallery_closeBtn);
		deleteButton = findViewById(R.id.gallery_deletebtn);
		shareButton = findViewById(R.id.gallery_sharebtn);
		// The header text is fixed; the file name goes to the player controller instead.
		title.setText("Share");

		closeButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		videoPath = getIntent().getStringExtra("video_path");
		Log.e("file==","=="+videoPath);
		File file= new File(videoPath);
		String videoname=file.getName();

		PlayerControlView controller = new PlayerControlView(this);

		// The controller shows the last path segment, e.g. clip.mp4 for a path ending in that
		// name.
		controller.setTitle(videoname);
		videoView.setVideoController(controller);

		File videoFile=new File(videoPath);

		try {
			// release clears any earlier player state before the URL is set; both factory branches
			// set the same path, so playback starts the same way whichever factory is configured.
			videoView.release();
			if (CropIntentUtils.getPlayerFactory(videoView) instanceof ExoMediaPlayerFactory) {
				videoView.setUrl(videoPath);
			} else {
				videoView.setUrl(videoPath);
			}
			videoView.start();
		}catch (Exception e){}
		try {
			// The adGate read from this holder further down decides whether ads are initialised;
			// its callback goes to VideoPlayerCallbacks.
			consentManager = new consent.ConsentManager(this);
			consentManager.setCallback(new VideoPlayerCallbacks(VideoPlayer.this));

		}
		catch (Exception e){
		}
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// Any failure here (unreadable file, missing key, non-numeric value) skips the rest of
			// the block and leaves duration and resolution null.

			retriever.setDataSource(videoPath);
			String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			long timeInMillisec = Long.parseLong(time);
			Integer width=Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
			Integer height=Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

			// Whole minutes, then leftover seconds: 125000 ms gives 2 minutes and 125 - 120 = 5
			// seconds, "02:05"; minutes are not capped at 59, so 3725000 ms gives "62:05".
			duration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeInMillisec), TimeUnit.MILLISECONDS.toSeconds(timeInMillisec) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMillisec)));
			// For example "1080x1920", width first.
			resolution=width+"x"+height;

		}catch (Exception e){}
		try { retriever.release(); } catch (Exception e) {}
		File sourceFile=new File(videoPath);
		infoButton = findViewById(R.id.btn_info);
		youtubeButton= findViewById(R.id.imgbtn_youtube);
		whatsappButton=findViewById(R.id.imgbtn_whatsapp);
		facebookButton=findViewById(R.id.imgbtn_facebook);
		instagramButton=findViewById(R.id.imgbtn_instagram);
		youtubeButton.setOnClickListener(this);
		whatsappButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		instagramButton.setOnClickListener(this);
		// Action 2 selects the VideoPlayer branch of InfoDialogClickListener; both files are
		// built from the same path, so its videoFile and sourceFile name the same file.
		infoButton.setOnClickListener(new InfoDialogClickListener(this, videoFile, sourceFile, 2));

		// Mobile Ads is initialised only when the gate allows it; the test device list is applied
		// to a builder copied from the current request configuration.
		if (((AdGate) consentManager.adGate).canRequestAds()) {
			MobileAds.initialize(this, new AdsInitListener(this, 1));
			List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
			RequestConfiguration.Builder configurationBuilder = MobileAds.getRequestConfiguration().toBuilder();
			RequestConfigurator.setTestDeviceIds(configurationBuilder, testDeviceIds);
		}
		// A global layout listener runs after the container has been measured, which is when its
		// width becomes known.
		adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new BannerLayoutListener(VideoPlayer.this, 0)
		);

	}

	@Override
	public void onDestroy() {
		// Cancels the pending task, then frees the banner and player, and only then lets the
		// framework finish destruction.
		TaskRunner.cancel(deleteTask);
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
		if (videoView != null) {
			videoView.release();
		}
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Banner and player pause together so neither keeps running while the activity is hidden.
		if (bannerAdView != null) {
			bannerAdView.pause();
		}if (videoView != null) {
			videoView.pause();
		}
	}

	@Override
	public void onResume() {
		// Mirrors onPause; resume is skipped for anything that was never created.
		super.onResume();
		if (bannerAdView != null) {
			bannerAdView.resume();
		}
		if(videoView !=null)
		{
			videoView.resume();
		}
	}
}
