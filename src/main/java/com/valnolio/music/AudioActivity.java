/*
 * The editor's music picker: page 0 holds the 13 online category tabs (TabsFragment), page 1 the
 * device's audio (LocalAudioFragment). A row tap selects a stored track (selectAudio) and hands it
 * to the preview (AudioPlayerView); Done returns it as "audiopath"/"audioname" (AudioClickListener),
 * Back closes. Once consent is known
 * (MultiDispatchCallback kind 25), the ads SDK starts, loads the interstitial Done shows
 * (InterstitialLoadListener) and the banner.
 */
package com.valnolio.music;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.inputmethod.MultiDispatchCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnolio.player.AudioPlayerView;
import com.valnolio.videoeditor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import app.tabs.TabsFragment;
import audio.LocalAudioFragment;
import audio.ui.AudioClickListener;
import audio.ui.BannerLayoutListener;
import audio.ui.FragmentPagesAdapter;
import audio.ui.PageSelectionCallback;
import audio.ui.StringArrayHolder;
import consent.ConsentManager;
import v2.TabTitleMediator;

/**
 * The activity hands itself to every listener and callback it creates, and its fields are public,
 * so those objects can read and change the selection, player and ad state kept here.
 */
public class AudioActivity extends AppCompatActivity {
    /**
     * One value sets both the first argument of the tab title holder and the page the pager opens
     * on, so changing it moves both together.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * Starts empty, not null, and stays empty until selectAudio stores a path.
     */
    public String audioPath = "";
    public String audioTitle;
    public InterstitialAd interstitialAd;
    public final AtomicBoolean bannerLoadStarted = new AtomicBoolean(false);
    public ConsentManager consentManager;
    public FrameLayout adContainer;
    public View infoButton;
    public TextView selectedView;
    public AudioPlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        // Back and Done share one listener class and differ only by the kind number, 0 for Back
        // and 1 for Done.
        findViewById(R.id.audio_back).setOnClickListener(new AudioClickListener(this, 0));
        findViewById(R.id.audio_done).setOnClickListener(new AudioClickListener(this, 1));
        infoButton = findViewById(R.id.audio_info);
        infoButton.setOnClickListener(v -> Toast.makeText(this, R.string.music_info_hint, Toast.LENGTH_LONG).show());
        selectedView = findViewById(R.id.audio_selected);
        playerView = findViewById(R.id.audio_player);

        ViewPager2 pager = findViewById(R.id.audio_pager);
        FragmentPagesAdapter pages = new FragmentPagesAdapter(getSupportFragmentManager(), getLifecycle());
        // The list order fixes the page index: index 0 is the online tabs and index 1 is the
        // device audio.
        pages.fragments = new ArrayList<>(Arrays.asList(new TabsFragment(), new LocalAudioFragment()));
        pager.setAdapter(pages);
        pager.registerOnPageChangeCallback(new PageSelectionCallback(this));
        new TabTitleMediator(findViewById(R.id.audio_tabs), pager, new StringArrayHolder(DEFAULT_PAGE,
                getResources().getStringArray(R.array.music_pages))).attach();
        // Opens on the default page once the adapter and title mediator are in place.
        pager.setCurrentItem(DEFAULT_PAGE);

        adContainer = findViewById(R.id.audio_ad_container);
        consentManager = new ConsentManager(this);
        // The callback is set right after the consent manager is built, and the activity is passed
        // along with kind 25.
        consentManager.setCallback(new MultiDispatchCallback(this, 25));
        // The banner setup is tied to the container's layout pass, so it waits until the container
        // has been laid out.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, 0));
    }

    public void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means repeated calls leave only the newest banner in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Path and title are stored before the player loads, so they stay recorded even if loading
     * fails.
     */
    public void selectAudio(String path, String title, String copyright) {
        audioPath = path;
        audioTitle = title;
        selectedView.setText(copyright == null || copyright.isEmpty() ? title : title + " - " + copyright);
        try {
            playerView.setTrack(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
