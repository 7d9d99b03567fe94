/*
 * Forwards a tab selection, by its position, to one of three targets chosen by mode: the
 * activity's selectTab, a ViewPager, or a ViewPager2 with smooth scrolling.
 */
package app.threading;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnolio.makevideo.VideoGenerateActivity;

public final class PageSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because activities and views both implement it. The mode must
     * match the real type, or the cast throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public PageSelectedListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.mode) {
            case 0:
                VideoGenerateActivity activity = (VideoGenerateActivity) target;
                activity.selectTab(tab.getPosition());
                break;
            case 1:
                ViewPager pager = (ViewPager) target;
                pager.setCurrentItem(tab.getPosition());
                break;
            default:
                ViewPager2 pager2 = (ViewPager2) target;
                pager2.setCurrentItem(tab.getPosition(), true);
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
