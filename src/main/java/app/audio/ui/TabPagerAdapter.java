/*
 * Supplies the ViewPager with a fixed number of pages, count, set at construction. Page 0 is
 * always a new MusicFragment and every other position a new OfflineFragment.
 */
package app.audio.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final int count;

    public TabPagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Fragment getItem(int position) {
        if (position == 0) {
            return new MusicFragment();
        }
        return new OfflineFragment();
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page whenever
     * notifyDataSetChanged is called, so getItem runs again for each one.
     */
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public int getCount() {
        return this.count;
    }
}
