/*
 * Supplies ViewPager2 with pages taken from a prepared list of Fragment objects, one page per
 * element.
 */
package audio.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentPagesAdapter extends FragmentStateAdapter {
    /**
     * Must be assigned before the adapter is used; while it is null, getItemCount and
     * createFragment throw NullPointerException.
     */
    public ArrayList fragments;

    public FragmentPagesAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // Returns the stored instance at that index, so a page is always the same Fragment object.
        return (Fragment) this.fragments.get(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fragments.size();
    }
}
