/*
 * Shows a six-page image carousel of usage tips with a matching text line, NEXT and skip buttons,
 * and an adaptive AdMob banner. onCreate starts a consent check through ConsentManager and
 * registers a layout listener on the ad container. It then fills the Banner and wires page changes
 * to ActivityRef and the buttons to GuideClickListener. loadBannerAd creates adView. Until it runs
 * the field is null, so the lifecycle methods check it first.
 */
package com.valnolio.videoeditor;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import consent.ConsentManager;

import data.holder.IntegerHolder;

import adapters.BannerImageAdapter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import references.GuidePageChangeListener;

import callbacks.ConsentCallback;

import app.helpers.GuideLayoutListener;
import app.helpers.GuideClickListener;

public class UserGuide extends AppCompatActivity {
    public Button skipButton, nextButton;
    public  AdView adView;
    public LinearLayout adContainer;
    public ConsentManager consentManager;
    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    public  void loadBannerAd()
    {
        // Each call makes a new AdView, and removeAllViews drops any earlier one, so the container
        // holds at most one banner.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }
        // The container width is 0 until layout. In that case the window bounds are used, and
        // those are read only on API 30 and up; below it the display width is used.
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0.0F) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        // Pixels become dp by dividing by density. For example, 1080 px at density 2.75 gives
        // 392.7, truncated to 392.
        int adWidth = (int)(widthPixels / this.getResources().getDisplayMetrics().density);
        Log.e("===", "===" + adWidth);
        // Get adaptive ad size and assign to the view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        Bundle extras = new Bundle();
        // Passed to the AdMob adapter as a network extra asking for a banner that collapses toward
        // the bottom.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userguide);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adContainer = findViewById(R.id.adlayout);
        // Failures in the consent setup are swallowed so the guide still opens.
        try {
            consentManager = new ConsentManager(this);
            consentManager.setCallback(new ConsentCallback(this,7));
        } catch (Exception unused) {
        }

        // A global layout listener is notified after the container is measured, when getWidth
        // reports its real size.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this, 0));

        messageText = findViewById(R.id.txt_msg);
        skipButton = findViewById(R.id.btnskip);
        // Skip starts hidden while the next button is shown labelled NEXT.
        skipButton .setVisibility(View.INVISIBLE);

        nextButton= findViewById(R.id.applyButton);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText("NEXT");
        homeBanner = findViewById(R.id.homebanner);
        // Six images, one per slideDescriptions entry. The text is looked up by banner position,
        // so both must keep the same count and order.
        ArrayList bannerModels = new ArrayList<>();
        bannerModels.add(new IntegerHolder(R.drawable.appguide1));
        bannerModels.add(new IntegerHolder(R.drawable.appguide2));
        bannerModels.add(new IntegerHolder(R.drawable.appguide3));
        bannerModels.add(new IntegerHolder(R.drawable.appguide4));
        bannerModels.add(new IntegerHolder(R.drawable.appguide5));
        bannerModels.add(new IntegerHolder(R.drawable.appguide6));
        BannerImageAdapter bannerAdapter= new BannerImageAdapter(bannerModels, 0);
        // Lets the banner follow this activity's lifecycle, and sends page changes to GuidePageChangeListener.
        homeBanner.setAdapter(bannerAdapter).setCurrentItem(0).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this)).addOnPageChangeListener(new GuidePageChangeListener(this));
        // Item 0 picks the first description to match the first page.
        messageText.setText(slideDescriptions[homeBanner.getCurrentItem()]);

        // Index 0 marks next and 1 marks skip within the shared listener class.
        nextButton.setOnClickListener(new GuideClickListener(this, 0));
        skipButton.setOnClickListener(new GuideClickListener(this, 1));

    }
    @Override
    public void onDestroy() {
        // adView exists only after loadBannerAd has run, so it may still be null here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    public TextView messageText;
    public Banner homeBanner;
    /**
     * Entry i is the text for carousel position i, so the array must stay as long as the image
     * list built in onCreate.
     */
    public static final String[] slideDescriptions = {
            "Photo slideshow Maker app a fantastic photo slideshow maker that allows you to easily merge photos into a slideshow with music.",
            "Make video from photos,transitions,animation,frames and music",
            "Create Social Content with Animated Templates ,Text Styles and Video Effects",
            "Cool style & Transitions & Animations",
            "Add free music tracks",
            "Now Share your Creative Video on Social Media."

    };
}
