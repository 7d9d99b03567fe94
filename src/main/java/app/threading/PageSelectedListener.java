/*
 * Forwards a tab selection, by its position, to one of three targets chosen by mode: the
 * activity's selectTab, a ViewPager, or a ViewPager2 with smooth scrolling.
 */
package app.threading;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.valnolio.makevideo.VideoGenerateActivity;

import app.tabs.TabItem;
import app.tabs.TabSelectListener;

public final class PageSelectedListener implements TabSelectListener {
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
    public final void onTabSelected(TabItem tabItem) {
        switch (this.mode) {
            case 0:
                VideoGenerateActivity activity = (VideoGenerateActivity) target;
                activity.selectTab(tabItem.position);
                break;
            case 1:
                ViewPager pager = (ViewPager) target;
                pager.setCurrentItem(tabItem.position);
                break;
            default:
                ViewPager2 pager2 = (ViewPager2) target;
                pager2.setCurrentItem(tabItem.position, true);
                break;
        }
    }
}
