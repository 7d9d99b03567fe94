/*
 * Keeps the two tab labels in step with the ViewPager. Whenever a page becomes selected, by a
 * swipe or by setCurrentItem, all tab styles are reset and the matching label and underline are
 * highlighted, while scroll callbacks are ignored.
 */
package app.audio.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valnolio.establishaudiofile.EstablishAudioActivity;
import com.valnolio.videoeditor.R;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final EstablishAudioActivity activity;

    public TabPageChangeListener(EstablishAudioActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        int defaultTab = EstablishAudioActivity.DEFAULT_TAB;
        EstablishAudioActivity establishAudioActivity = this.activity;
        // The reset runs for every position, so a page index other than 0 or 1 leaves no tab
        // highlighted at all.
        establishAudioActivity.resetTabStyles();
        if (position == 0) {
            establishAudioActivity.firstTab.setTextColor(establishAudioActivity.getResources().getColor(R.color.easy_photos_fg_accent));
            establishAudioActivity.firstUnderline.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            establishAudioActivity.secondTab.setTextColor(establishAudioActivity.getResources().getColor(R.color.easy_photos_fg_accent));
            establishAudioActivity.secondUnderline.setVisibility(View.VISIBLE);
        }
    }
}
