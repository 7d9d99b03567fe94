/*
 * A pager adapter over FragmentOne pages filled in by addFragment; the page count and page lookup
 * read that list directly.
 */
package app.threading;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final ArrayList<FragmentOne> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Fragments and titles are appended together, so both lists stay the same length. Pages added
     * after the pager is attached appear only after notifyDataSetChanged.
     */
    public final void addFragment(FragmentOne fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return null;
    }
}
