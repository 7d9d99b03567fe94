/*
 * Hosts a two-tab music picker: a ViewPager fed by a two-page TabPagerAdapter sits under two text
 * tabs with underline views and a close button. Tab clicks, the close button and page swipes go to
 * TabClickListener and TabPageChangeListener instances that receive this activity itself.
 * resetTabStyles greys out both tabs before the selected one is highlighted again.
 */
package com.valnolio.establishaudiofile;

import app.audio.ui.TabClickListener;
import app.audio.ui.TabPageChangeListener;
import app.audio.ui.TabPagerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valnolio.videoeditor.R;

public class EstablishAudioActivity extends AppCompatActivity {

    public FrameLayout tabContainer;

    public static final int DEFAULT_TAB = 0;

    public ViewPager viewPager;
    public final int PAGE_COUNT = 2;
    public View firstUnderline, secondUnderline;
    public TextView firstTab, secondTab;
    /**
     * Each TabClickListener gets this activity and an int: the close button gets 0, the second tab
     * 1 and the first tab 2.
     */
    public final TabClickListener secondTabListener = new TabClickListener(this, 1);
    public final TabClickListener firstTabListener = new TabClickListener(this, 2);

    /**
     * Uses the tab and underline fields, so it must run only after onCreate has looked them up;
     * otherwise the fields are still null.
     */
    public final void resetTabStyles() {
        firstTab.setTextColor(Color.GRAY);
        firstUnderline.setVisibility(View.INVISIBLE);
        secondTab.setTextColor(Color.GRAY);
        secondUnderline.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly without calling the superclass, so back always closes this screen.
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.establishaudio);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        tabContainer = findViewById(R.id.flTab);
        firstTab = findViewById(R.id.tvTabFirst);
        firstTab.setOnClickListener(firstTabListener);
        secondTab = findViewById(R.id.tvTabSecond);
        secondTab.setOnClickListener(secondTabListener);
        firstUnderline = findViewById(R.id.vFirstUnderline);
        secondUnderline = findViewById(R.id.vSecondUnderline);

        firstTab.setText("My Music");
        secondTab.setText("My Library");

        viewPager = findViewById(R.id.viewpager);
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), PAGE_COUNT);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(DEFAULT_TAB);

        // Page 0 is shown first, so after the reset the first tab takes the accent colour and its
        // underline is shown.
        resetTabStyles();
        firstTab.setTextColor(getResources().getColor(R.color.easy_photos_fg_accent));
        firstUnderline.setVisibility(View.VISIBLE);

        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

        TextView txtTitle = findViewById(R.id.gallery_title);
        txtTitle.setText("Choose Music");
        View closeBtn = findViewById(R.id.gallery_closeBtn);
        TabClickListener listener = new TabClickListener(this, 0);
        closeBtn.setOnClickListener(listener);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen, and the superclass call still runs for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
