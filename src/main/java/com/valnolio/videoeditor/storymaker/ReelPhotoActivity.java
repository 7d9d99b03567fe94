/*
 * Lets the user browse cached photo albums in a grid, send a tapped photo to a crop screen, and
 * write each cropped file path into the next slot of imagePaths, so a row of image slots is filled
 * in turn. Album data comes from the AppCache singleton; choosing an album swaps the grid contents
 * and closes an animated album panel. onCreate also copies a watermark GIF into the app data
 * directory, reads the duration of an existing output.mp4 in the directory passed by intent,
 * starts a background slideshow task, and wires up banner and native ads. imagePaths,
 * originalImages, selectionLimit and imageAdapter must be set before crop results arrive, because
 * onActivityResult and updateSelectionText read them without setting them.
 */
package com.valnolio.videoeditor.storymaker;

import consent.ConsentManager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter.ImageListAdapter;
import app.album.AppCache;
import app.handlers.ReelBannerLayoutListener;
import app.handlers.ReelSlideshowTask;
import app.threading.BackgroundExecutor;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.google.android.material.datepicker.ReelExportClickListener;
import com.valnolio.cropper.CropImageActivityResult;
import com.valnolio.cropper.CropSingleActivity;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.easyphotos.models.album.entity.Photo;
import com.valnolio.videoeditor.easyphotos.ui.widget.PressedTextView;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

import gallery.AlbumAdapter;
import gallery.AlbumSelectListener;
import gallery.PhotoAdapter;
import gallery.PhotoClickListener;

import animators.AnimatorEndListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Serves as its own click, photo-tap and album-select listener, so the views and adapters built in
 * onCreate call straight back into this instance.
 */
public class ReelPhotoActivity extends AppCompatActivity implements View.OnClickListener, PhotoClickListener, AlbumSelectListener {
    /**
     * Directory from the "filepath" intent extra; output.mp4 is looked up inside it.
     */
    public String filePath;
    /**
     * logEncodingParams parses this with Long.parseLong, so it must hold plain decimal digits by
     * then or a NumberFormatException is thrown.
     */
    public String durationText;

    public RecyclerView albumRecycler, photoRecycler, imageRecycler;
    public TextView totalText;
    public AlbumAdapter albumAdapter;
    public PhotoAdapter photoAdapter;
    /**
     * Same list object that photoAdapter displays; onAlbumSelected clears and refills it in place
     * instead of reassigning, so the adapter keeps seeing the current album.
     */
    public final ArrayList<Photo> photos = new ArrayList<>();
    public Button saveButton;
    /**
     * Static, so it outlives this activity; onPhotoClick splits it before launching the crop
     * screen, so it must be non-null or the caught NullPointerException skips the launch.
     */
    public static String imageSeparator;
    /**
     * One entry per image slot; each crop result overwrites the entry at selectedIndex, and its
     * length decides between the single-slot and multi-slot flows.
     */
    public String[] imagePaths;
    /**
     * A value of 1 switches updateSelectionText to the single-photo prompt; any other value is
     * shown as the upper bound of the range.
     */
    public int selectionLimit;
    /**
     * Compared element by element with imagePaths to count how many slots have been replaced by
     * crops.
     */
    public String[] originalImages;
    /**
     * Static cursor into imagePaths; reset to 0 in onCreate, advanced after each crop, and wrapped
     * back to 0 after the last slot is filled.
     */
    public static int selectedIndex;
    public ArrayList loadedItems;
    public ImageListAdapter imageAdapter;
    public String outputVideoPath = null;
    public JSONObject configJson;
    /**
     * Stays 0 unless output.mp4 already exists when onCreate runs.
     */
    public long durationMs = 0;
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;
    public ObjectAnimator albumAnimator;
    public View frameView;
    public Dialog progressDialog;
    public ProgressBar progressBar;
    public TextView infoText;
    public LinearLayout progressLayout;
    public FrameLayout nativeAdFrame;

    public ConsentManager consentManager;
    public LinearLayout adLayout;
    public AdView adView;
    public int pendingCount = 0;
    /**
     * Bound to the main looper, so work posted from background threads runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    public NativeAd nativeAd;
    /**
     * Points at the same file copyWatermarkFile writes in onCreate.
     */
    public String watermarkPath;
    /**
     * Each brace-delimited token is replaced everywhere, and because every token ends in a brace
     * none can match inside another, so the order of calls does not change the result; for example
     * "-{pythoncomplex} [0][1]{pythono}" becomes "-filter_complex [0][1]overlay".
     */
    public static String replacePythonTokens(String input) {
        return input
                .replace("{pythoncomplex}", "filter_complex")
                .replace("{pythonmerge}", "alphamerge")
                .replace("{pythono}", "overlay")
                .replace("{pythonz}", "zoom")
                .replace("{pythonf}", "fade");
    }
    public ImageView arrowIcon;
    public ImageView previewImage;
    public int slideIndex;
    public PressedTextView albumTitle;
    public RelativeLayout albumRoot, selectorRoot;

    /**
     * Opens the crop screen for the tapped photo only when imagePaths is set, the photo's file
     * exists on disk and it has a content Uri; otherwise the tap does nothing.
     */
    @Override
    public final void onPhotoClick(int position) {
        if (imagePaths != null) {
            String path = photos.get(position).path;
            Uri uri = photos.get(position).uri;
            // With a single slot every tap launches a crop, because onActivityResult always resets
            // selectedIndex to 0 in that case.
            if (imagePaths.length == 1) {
                Log.e("1", "====" + position);
                File file = new File(path);
                if (file.exists()) {
                    if (uri != null) {
                        try {
                            String[] ratio = imageSeparator.split(",");
                            Intent intent = new Intent(ReelPhotoActivity.this, CropSingleActivity.class);
                            Bundle extras = new Bundle();
                            extras.putStringArray("CROP_IMAGE_EXTRA_ASPECT_RATIO", ratio);
                            // The source Uri travels inside a nested bundle, and request code 203
                            // is the one onActivityResult treats as a crop result.
                            extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
                            startActivityForResult(intent, 203);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // With three slots, taps open the crop screen while selectedIndex is 0, 1 or 2;
                // since onActivityResult wraps it to 0 after slot 2, this normally stays true.
                if (selectedIndex <= imagePaths.length - 1) {
                    File file = new File(path);
                    if (file.exists()) {
                        if (uri != null) {
                            try {
                                Log.e("2", "====" + position);
                                String[] ratio = imageSeparator.split(",");
                                Intent intent = new Intent(ReelPhotoActivity.this, CropSingleActivity.class);
                                Bundle extras = new Bundle();
                                extras.putStringArray("CROP_IMAGE_EXTRA_ASPECT_RATIO", ratio);
                                extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
                                startActivityForResult(intent, 203);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * pos indexes store.albumItems directly; the album adapter holds a copy of that list made in
     * onCreate, so positions match only while the store's list is unchanged.
     */
    @Override
    public final void onAlbumSelected(int pos) {
        photos.clear();
        photos.addAll(albumRepository.store.albumItems.get(pos).photos);
        photoAdapter.notifyDataSetChanged();
        photoRecycler.scrollToPosition(0);
        toggleAlbumPanel(false);
        albumTitle.setText(albumRepository.store.albumItems.get(pos).name);
    }

    /**
     * Copies the raw watermark resource to directory/watermark.gif in 1 KB chunks, overwriting any
     * earlier copy; if the directory cannot be created, opening the output stream throws an
     * IOException to the caller.
     */
    public final void copyWatermarkFile(String directory) throws IOException {
        InputStream watermarkStream = getResources().openRawResource(R.raw.watermark);

        // Create the destination directory if it doesn't exist
        new File(directory).mkdirs();

        // Create the watermark file
        File watermarkFile = new File(directory + "/watermark.gif");
        FileOutputStream fos = new FileOutputStream(watermarkFile);
        byte[] buf = new byte[1024];
        int len;

        try {
            while ((len = watermarkStream.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } finally {
            watermarkStream.close();
            fos.close();
        }
    }


    /**
     * Logs each argument with its index only when output.mp4 exists, returning early otherwise;
     * outputVideoPath is set in onCreate, so this must run after it. Then runs the export (the
     * last argument is the output file) and opens the player on the reel it wrote.
     */
    public final void logEncodingParams(String[] command) {
        Log.e("duartion=", "="+durationText);
        File file = new File(outputVideoPath);
        if (!file.exists()) {
            return;
        }
        for (int i = 0; i < command.length; i++) {
            Log.e("code=", i + "=id=" + "==" + command[i]);
        }
        Long.parseLong(durationText);
        String output = command[command.length - 1];
        FFmpegCommand.runCmd(command, new IFFmpegCallBack() {
            public void onStart() {}
            public void onProgress(int percent, long processedTime) {}
            public void onCancel() {}
            public void onComplete() {
                runOnUiThread(() -> {
                    Intent intent = new Intent(ReelPhotoActivity.this, VideoPlayer.class);
                    intent.putExtra("video_path", output);
                    startActivity(intent);
                });
            }
            public void onError(int errorCode, String message) {
                Log.e("FFmpeg", errorCode + " " + message);
            }
        });
    }

    /**
     * Shared singleton whose store.albumItems lists albums, each with a name and a photos list.
     */
    public AppCache albumRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reelphoto);
        Log.e("==run", "==");
        instance = this;
        // Hides the status bar and keeps the display awake while the user picks photos.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        albumRepository = AppCache.getInstance();
        adLayout = findViewById(R.id.adlayout);
        // Everything below reads album index 0, so an absent cache or an empty album list closes
        // the screen at once.
        if (albumRepository == null || albumRepository.store.albumItems.isEmpty()) {
            finish();
            return;
        }
        // Reset here because the static value would otherwise carry over from an earlier instance
        // of this screen.
        selectedIndex = 0;
        findViewById(R.id.iv_album_items).setBackground(ContextCompat.getDrawable(instance, R.drawable.baseline_arrow_drop_down_24));
        imageRecycler = findViewById(R.id.rv_numberimg);
        int[] backIds = {R.id.btn_back};
        for (int index = 0; index < 1; index++) {
            findViewById(backIds[index]).setOnClickListener(this);
        }
        albumTitle = findViewById(R.id.tv_album_items);
        albumTitle.setText(albumRepository.store.albumItems.get(0).name);
        selectorRoot = findViewById(R.id.m_selector_root);
        findViewById(R.id.tv_album_items).setOnClickListener(this);

        albumRoot = findViewById(R.id.root_view_album_items);
        albumRoot.setOnClickListener(this);

        int[] arrowIds = {R.id.iv_album_items};
        for (int index = 0; index < 1; index++) {
            findViewById(arrowIds[index]).setOnClickListener(this);
        }
        albumRecycler = findViewById(R.id.rv_album_items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The album adapter gets its own copy of the list, so later changes to the store are not
        // shown until it is rebuilt.
        ArrayList albumsCopy = new ArrayList(albumRepository.store.albumItems);
        albumAdapter = new AlbumAdapter(this, albumsCopy, this);
        albumRecycler.setLayoutManager(linearLayoutManager);
        albumRecycler.setAdapter(albumAdapter);

        photoRecycler = findViewById(R.id.rv_photos);
        ((SimpleItemAnimator) photoRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        ArrayList albumItems = albumRepository.store.albumItems.get(0).photos;
        photos.addAll(albumItems);
        photoAdapter = new PhotoAdapter(this, photos, this);
        // The column count comes from an integer resource, so it can vary by screen configuration.
        int columns = getResources().getInteger(R.integer.photos_columns_easy_photos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);
        photoRecycler.setLayoutManager(gridLayoutManager);
        photoRecycler.setAdapter(photoAdapter);

        filePath = getIntent().getStringExtra("filepath");
        getIntent().getStringExtra("title");
        Log.e("VIDEOEDITOR PATH", "==" + filePath);

        totalText = findViewById(R.id.txt_total);
        saveButton = findViewById(R.id.btn_save);

        // Ad setup failures are swallowed so the picker still opens without ads.
        try {
            consentManager = new ConsentManager(this);
            consentManager.setCallback(new androidx.core.view.inputmethod.MultiDispatchCallback(this, 23));

        } catch (Exception e) {
            // Failures here are ignored.
        }

        adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ReelBannerLayoutListener(this, 0));

        try {
            // A failed copy is only logged, so watermarkPath can still point at a file that does
            // not exist.
            copyWatermarkFile(getDataDir() + "/.tempUV");
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        // If the "filepath" extra is missing, string concatenation yields "null/output.mp4", which
        // then fails the exists check below.
        outputVideoPath = filePath + "/output.mp4";

        File file = new File(outputVideoPath);
        if (file.exists()) {
            try {
                // The duration metadata is decimal text in milliseconds, so "15000" gives a
                // durationMs of 15000.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(outputVideoPath);
                    durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    Log.e("===", "==" + durationMs);
                } catch (RuntimeException e) {
                    // A file the retriever cannot read, or one without a duration, leaves
                    // durationMs at 0.
                } finally {
                    retriever.release();
                }
            } catch (IOException ioException) {
                throw new RuntimeException(ioException);
            }
        }
        // Same path as copyWatermarkFile's destination: the data directory, then
        // .tempUV/watermark.gif.
        watermarkPath = getDataDir() + "/.tempUV/watermark.gif";
        loadedItems = new ArrayList();

        try {
            // Runs on the shared background executor; any failure to submit it is ignored.
            BackgroundExecutor.executor.execute(new ReelSlideshowTask(this, 0));
        } catch (Exception e) {
            // Failures here are ignored.
        }
        saveButton.setOnClickListener(new ReelExportClickListener(this, 1));


    }

    /**
     * Ignores every result that is not RESULT_OK; code 15 passes its data straight back to the
     * caller and closes, and code 203 stores a crop result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 15) {
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (requestCode == 203) {

                    Log.e("=CROP_IMAGE_ACTIVITY_REQUEST_CODE=", "=" + "CROPIM" + "CROP_IMAGE_ACTIVITY_REQUEST_CODE=");

                    if (intent != null) {
                        try {

                            // In the single-slot case selectedIndex is always 0 here, so each new
                            // crop replaces the one path.
                            if (imagePaths != null && imagePaths.length > 0) {
                                if (imagePaths.length == 1) {

                                    CropImageActivityResult cropResult = intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                                    Uri uri = cropResult.uri;
                                    Log.e("-=PATH=", "==" + uri.getPath());
                                    imagePaths[selectedIndex] = uri.getPath();
                                    Log.e("=UPDATE IMAGES=", "==" + imagePaths[selectedIndex]);
                                    selectedIndex = 0;
                                    imageAdapter.notifyDataSetChanged();
                                    // Setting the same adapter again makes the list rebind from
                                    // scratch before scrolling to the slot that is now current.
                                    imageRecycler.setAdapter(imageAdapter);
                                    imageRecycler.getLayoutManager().scrollToPosition(selectedIndex);
                                    updateSelectionText();
                                } else {
                                    // lastIndex is the last valid index; with three slots, crops at index
                                    // 0 and 1 write and advance, the crop at 2 writes and wraps to
                                    // 0, so a fourth crop overwrites slot 0.
                                    int lastIndex = imagePaths.length - 1;

                                    Log.e("-=Enter =", "==" + lastIndex);
                                    Log.e("-=all_data=", "==" + lastIndex);
                                    Log.e("-=selected_images=", "==" + selectedIndex);
                                    if (selectedIndex < lastIndex) {
                                        Log.e("-=1 =" ,"==");
                                        CropImageActivityResult cropResult = intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                                        Uri uri = cropResult.uri;
                                        Log.e("-=PATH=", "==" + uri.getPath());
                                        imagePaths[selectedIndex] = uri.getPath();
                                        Log.e("=UPDATE IMAGES=", "==" + imagePaths[selectedIndex]);
                                        selectedIndex = selectedIndex + 1;
                                        imageAdapter.notifyDataSetChanged();
                                        imageRecycler.setAdapter(imageAdapter);
                                        imageRecycler.getLayoutManager().scrollToPosition(selectedIndex);
                                    } else if (selectedIndex == lastIndex) {
                                        Log.e("-=2 =" ,"==");
                                        CropImageActivityResult cropResult = intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                                        Uri uri = cropResult.uri;
                                        imagePaths[selectedIndex] = uri.getPath();
                                        selectedIndex = 0;
                                        imageAdapter.notifyDataSetChanged();
                                        imageRecycler.setAdapter(imageAdapter);
                                        imageRecycler.getLayoutManager().scrollToPosition(selectedIndex);
                                    }

                                    updateSelectionText();

                                }
                            }
                        } catch (NullPointerException e) {
                            Log.e("Exception", "==" + e.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Back closes an open album panel first and leaves the screen only when the panel is not
     * visible.
     */
    @Override
    public final void onBackPressed() {
        if (albumRoot != null && albumRoot.getVisibility() == View.VISIBLE) {
            toggleAlbumPanel(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The title or arrow opens the panel only from GONE; any other state,
     * including VISIBLE, runs the hide animation.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.btn_back == id) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            if (R.id.tv_album_items == id || R.id.iv_album_items == id) {
                toggleAlbumPanel(View.GONE == albumRoot.getVisibility());
            } else if (R.id.root_view_album_items == id) {
                toggleAlbumPanel(false);
            }
        }
    }

    /**
     * The animators are built once, on the first call, using selectorRoot.getTop() at that moment
     * as the slide distance, so later layout changes do not alter it.
     */
    public final void toggleAlbumPanel(final boolean showRoot) {
        if (showAnimator == null) {
            ObjectAnimator hideListAnim = ObjectAnimator.ofFloat(albumRecycler, "translationY", 0f, selectorRoot.getTop());
            ObjectAnimator hideRootAnim = ObjectAnimator.ofFloat(albumRoot, "alpha", 1f, 0f);

            hideAnimator = new AnimatorSet();
            hideAnimator.addListener(new AnimatorEndListener(this, 4));
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.play(hideListAnim).with(hideRootAnim);
            // Only the slide gets 200 ms; the fade keeps the default 300 ms, so hiding the panel
            // ends with the fade.
            hideListAnim.setDuration(200);

            ObjectAnimator showListAnim = ObjectAnimator.ofFloat(albumRecycler, "translationY", selectorRoot.getTop(), 0f);
            ObjectAnimator showRootAnim = ObjectAnimator.ofFloat(albumRoot, "alpha", 0f, 1f);

            showAnimator = new AnimatorSet();
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.play(showListAnim).with(showRootAnim);
            showListAnim.setDuration(300);
        }
        if (showRoot) {
            Log.e("OPEN","");

            // Made visible before the animation starts so the fade-in from alpha 0 is actually
            // drawn.
            albumRoot.setVisibility(View.VISIBLE);
            showAnimator.start();
            findViewById(R.id.iv_album_items).setBackground(ContextCompat.getDrawable(instance, R.drawable.baseline_arrow_drop_up_24));

        } else {
            Log.e("CLOSE","");

            hideAnimator.start();
            findViewById(R.id.iv_album_items).setBackground(ContextCompat.getDrawable(instance, R.drawable.baseline_arrow_drop_down_24));

        }
    }

    /**
     * The lifecycle is forwarded to the banner only if loadBannerAd has created it; the null check
     * covers screens where it never ran.
     */
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The native ad is released alongside the banner so neither outlives the activity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each call builds a fresh AdView and replaces whatever adLayout held; the width is converted
     * to dp, so a 1080 px container at density 2.75 requests a 392 dp adaptive banner.
     */
    public final void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adLayout.removeAllViews();
        adLayout.addView(adView);

        WindowMetrics windowMetrics = null;
        Rect rect = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rect = windowMetrics.getBounds();
        }

        float adWidthPixels = adLayout.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            // The window bounds are read only on API 30 and above, where getCurrentWindowMetrics
            // exists; below it the display width is used.
            adWidthPixels = rect != null ? rect.width() : getResources().getDisplayMetrics().widthPixels;
        }
        int adWidth = (int) (adWidthPixels / getResources().getDisplayMetrics().density);
        Log.e("===", "===" + adWidth);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // The "collapsible" extra asks AdMob for a collapsible banner anchored at the bottom edge.
        extras.putString("collapsible", "bottom");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        adView.loadAd(adRequest);

    }

    /**
     * Counts slots whose path differs from the original, so with three slots, two replaced and
     * selectionLimit 3 it shows "Please select 1-3 photos (2/3)"; if the two arrays differ in
     * length the text is left unchanged.
     */
    public final void updateSelectionText() {
        if (imagePaths != null) {
            if (selectionLimit == 1) {
                totalText.setText("Please select 1 photo");

            } else {
                int allData = originalImages.length;
                int counter = 0;
                if (allData == imagePaths.length) {
                    for (int i = 0; i < allData; i++) {
                        if (!originalImages[i].equals(imagePaths[i])) {
                            counter++;
                        }
                    }
                    // Both branches set the same text; only the log output tells the all-original
                    // case apart.
                    if (counter > 0) {
                        System.out.println("The two arrays have the same value count but different values.");
                        Log.e("not same values", counter + "");
                        totalText.setText("Please select 1-" + (selectionLimit) + " photos" + " (" + counter + "/" + allData + ")");

                    } else {
                        System.out.println("The two arrays have the same value count and the same values.");
                        Log.e("same values", counter + "");
                        totalText.setText("Please select 1-" + (selectionLimit) + " photos" + " (" + counter + "/" + allData + ")");

                    }
                } else {
                    Log.e("", "Not same ");
                }

            }
        }
    }

    /**
     * Self-reference used as a Context; it is assigned at the start of onCreate, before any code
     * that reads it.
     */
    public ReelPhotoActivity instance;

}
