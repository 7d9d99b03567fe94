/*
 * Lists the videos this app has saved in shared storage and hosts an adaptive banner ad. onCreate
 * queries MediaStore for videos whose path contains the app folder name. It hands the cursor to
 * VideoListAdapter and shows either the list or the create-story layout, depending on whether any
 * rows came back. The banner is built in loadBannerAd, which needs adLayout assigned first; its
 * AdView is then paused, resumed and destroyed along with the activity. showDeleteProgress puts up
 * a blocking progress dialog and leaves the follow-up to DismissTask.
 */
package com.valnolio.videoeditor.mymovie;

import consent.ConsentManager;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valnolio.videoeditor.R;

import future.utils.DismissTask;

import app.videolist.MovieClickListener;
import app.videolist.MovieResultListener;
import app.videolist.MovieLayoutListener;
import app.videolist.VideoListAdapter;

import music.download.DividerItemDecoration;

import java.util.concurrent.atomic.AtomicBoolean;

public class OfficeListedMovie extends AppCompatActivity {
    public static final int defaultCode = 0;
    public LinearLayout adLayout;
    public LinearLayout createStoryLayout;
    public ConsentManager consentManager;
    public VideoListAdapter albumAdapter;
    public RecyclerView albumRecycler;
    public AdView adView;
    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    /**
     * Kept as a field and built with 1, while the close button in onCreate gets its own
     * MovieClickListener built with 0.
     */
    public final MovieClickListener slideClickListener = new MovieClickListener(this, 1);
    /**
     * Registered while the activity is being constructed, because an ActivityResultLauncher must
     * be registered before the activity reaches STARTED; its results go to MovieResultListener.
     */
    public final ActivityResultLauncher intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MovieResultListener(this));

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.officelisted_mymovie);
        // FLAG_FULLSCREEN is passed as both value and mask so only that bit changes.
        // FLAG_KEEP_SCREEN_ON on the next line is cleared again by onDestroy.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adLayout = findViewById(R.id.adlayout);
        ImageButton closeButton = findViewById(R.id.gallery_closeBtn);
        closeButton.setOnClickListener(new MovieClickListener(this, 0));
        ((TextView) findViewById(R.id.gallery_title)).setText("My Movie");
        CardView cardView = findViewById(R.id.btn_slide);
        cardView.setOnClickListener(slideClickListener);

        // If the ConsentManager constructor or setCallback throws, the exception is dropped and
        // onCreate goes on, so consentManager can end up null or without its callback.
        try {
            consentManager = new ConsentManager(this);
            consentManager.setCallback(new MovieResultListener(this));
        } catch (Exception e) {
        }
        // MovieLayoutListener is called on every global layout pass of adLayout's view tree, which
        // comes after views have been measured and adLayout.getWidth() has a value.
        adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MovieLayoutListener(this, 0));
        createStoryLayout = findViewById(R.id.llCreateStroy);
        albumRecycler = findViewById(R.id.rvAlubmPhotos);
        albumRecycler.setLayoutManager(new LinearLayoutManager(OfficeListedMovie.this));
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(OfficeListedMovie.this);
        albumRecycler.addItemDecoration(itemDecoration);

        // Android 10 (API 29) and later store the folder in relative_path, while older versions
        // match against the full file path in _data. In both cases the %folder% LIKE pattern
        // matches any row whose column contains the app folder name anywhere.
        String column = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "relative_path" : "_data";
        String[] selectionArgs = {"%" + getResources().getString(R.string.app_folder_name) + "%"};
        // Sorted by DATE_TAKEN descending, so the newest videos come first. The cursor is stored
        // in the adapter and is not closed in this class.
        Cursor cursor = getContentResolver().query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "_display_name", "_size", "duration", "date_added"}, column + " like ? ",
                selectionArgs, android.provider.MediaStore.Video.Media.DATE_TAKEN + " DESC");

        // The adapter gets this activity both as activity and as selectedMovie. It is attached to
        // the RecyclerView before its cursor is set, so the notifyDataSetChanged calls below are
        // what make it rebind with the query result.
        albumAdapter = new VideoListAdapter();
        albumAdapter.activity = this;
        albumAdapter.selectedMovie = this;
        albumRecycler.setAdapter(albumAdapter);
        albumAdapter.cursor = cursor;
        albumAdapter.getItemCount();
        albumAdapter.notifyDataSetChanged();
        albumAdapter.notifyDataSetChanged();
       // An empty result shows the create-story prompt and hides the list; one or more rows hide
       // the prompt and show the list.
       if (cursor.getCount() <= 0) {
           createStoryLayout.setVisibility(View.VISIBLE);
           albumRecycler.setVisibility(View.GONE);
       } else {
           createStoryLayout.setVisibility(View.GONE);
           albumRecycler.setVisibility(View.VISIBLE);

       }


    }

    @Override
    public final void onDestroy() {
        // adView stays null until loadBannerAd runs, so each lifecycle hook checks it first.
        if (adView != null) {
            adView.destroy();
        }
        // Clears the keep-screen-on flag that onCreate set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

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
    }

    public final void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adLayout.removeAllViews();
        adLayout.addView(adView);

        // Step 2 - Determine the width to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        WindowMetrics windowMetrics = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }

        Rect bounds = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        // adLayout.getWidth() is 0 until layout has happened; in that case the full window width
        // from WindowMetrics (available from API 30, R), or below API 30 the display width, is used instead.
        float widthPixels = adLayout.getWidth();
        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // The adaptive banner API takes its width in dp, so pixels are divided by density: 1080 px
        // at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (widthPixels / density);
        Log.e("===", "===" + adWidth);
        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
        adView.setAdSize(size);

        Bundle extras = new Bundle();
        // The collapsible extra with value bottom asks AdMob for a collapsible banner anchored at
        // the bottom edge.
        extras.putString("collapsible", "bottom");

        // Step 5 - Add the AdMobAdapter collapsible Bundle extra to the ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        // Step 6 - Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    public final void showDeleteProgress() {
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.AppDialogTheme);
        progressDialog.setMessage("Deleting Video....");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Because the dialog is not cancelable, it stays up at least until DismissTask runs on the
        // main-thread Handler one second later. DismissTask receives this activity, the dialog, 11
        // and false.
        new Handler().postDelayed(new DismissTask(this, progressDialog, 11, false),
                1000);
    }
}
