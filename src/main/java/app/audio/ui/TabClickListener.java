/*
 * Handles taps on the header controls of the audio picker, with one listener per control. The
 * position given at construction decides whether a tap closes the activity or restyles the tab
 * labels and moves the ViewPager to the first or second page.
 */
package app.audio.ui;

import android.view.View;

import com.valnolio.establishaudiofile.EstablishAudioActivity;
import com.valnolio.videoeditor.R;

public final class TabClickListener implements View.OnClickListener {
    public final EstablishAudioActivity activity;
    public final int position;

    public TabClickListener(EstablishAudioActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    public final void onClick(View view) {
        EstablishAudioActivity establishAudioActivity = this.activity;
        // Position 0 closes the screen and 1 selects the second page. Any other value, not only 2,
        // selects the first page.
        switch (this.position) {
            case 0:
                establishAudioActivity.finish();
                return;
            case 1: {
                int defaultTab = EstablishAudioActivity.DEFAULT_TAB;
                // Styles are cleared before one tab is highlighted, so only the chosen tab keeps
                // the accent colour and a visible underline.
                establishAudioActivity.resetTabStyles();
                establishAudioActivity.secondTab.setTextColor(establishAudioActivity.getResources().getColor(R.color.easy_photos_fg_accent));
                establishAudioActivity.secondUnderline.setVisibility(View.VISIBLE);
                // Changing the current item also fires onPageSelected on any registered
                // page-change listener, which may apply the same styling again.
                establishAudioActivity.viewPager.setCurrentItem(1);
                return;
            }
            default: {
                int defaultTab = EstablishAudioActivity.DEFAULT_TAB;
                establishAudioActivity.resetTabStyles();
                establishAudioActivity.firstTab.setTextColor(establishAudioActivity.getResources().getColor(R.color.easy_photos_fg_accent));
                establishAudioActivity.firstUnderline.setVisibility(View.VISIBLE);
                establishAudioActivity.viewPager.setCurrentItem(0);
                return;
            }
        }
    }
}
