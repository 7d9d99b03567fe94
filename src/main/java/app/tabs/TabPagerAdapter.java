/*
 * Supplies the thirteen pages of a ViewPager2: createFragment maps each position from 0 to 12 to a
 * new tab fragment, and getItemCount fixes the page count at 13. The position order must match the
 * title array in TabsFragment; for example, position 3 returns VlogFragment and the fourth title is
 * "Vlog". Reordering one side without the other mislabels the tabs.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int position) {
        // FragmentStateAdapter calls this only when a page must be built, and every call returns a
        // new instance.
        switch (position) {
            case 0:
                return new GeneralFragment();
            case 1:
                return new DynamicFragment();
            case 2:
                return new BirthdayFragment();
            case 3:
                return new VlogFragment();
            case 4:
                return new FestivalFragment();
            case 5:
                return new BeatsFragment();
            case 6:
                return new TravelFragment();
            case 7:
                return new HappyFragment();
            case 8:
                return new LoveFragment();
            case 9:
                return new SoftFragment();
            case 10:
                return new EpicFragment();
            case 11:
                return new ChildrenFragment();
            case 12:
                return new BlueFragment();
            // Positions outside 0 to 12 throw, with the position in the message; with a count of
            // 13 the pager never asks for them.
            default:
                throw new IllegalArgumentException(android.support.v4.media.StringConcat.withNumber(position, "Invalid position: "));
        }
    }

    @Override
    public final int getItemCount() {
        // Must equal both the number of cases above and the length of the title array in
        // TabsFragment.
        return 13;
    }

    public TabPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }
}
