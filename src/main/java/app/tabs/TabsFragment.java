package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnolio.videoeditor.R;

import audio.ui.StringArrayHolder;
import v2.TabTitleMediator;

public class TabsFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_1, container, false);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.tabLayout = rootView.findViewById(R.id.tab_layout);
        this.viewPager.setNestedScrollingEnabled(true);
        // Pages swipe left and right.
        this.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps one page on each side built beyond the visible one, so a neighbour tab's load can
        // start before it is shown.
        this.viewPager.setOffscreenPageLimit(1);
        // The child fragment manager nests the page fragments inside this fragment and ties them
        // to its lifecycle.
        this.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), getLifecycle()));
        // The order must match TabPagerAdapter's positions, and the 13 entries must match its
        // getItemCount.
        String[] tabTexts = new String[]{"General", "Dynamic", "Birthday", "Vlog", "Festival", "Beats", "Travel", "Happy", "Love", "Soft", "Epic", "Children", "Blue"};
        // Bind the tab titles to the pager's pages.
        new TabTitleMediator(tabLayout, viewPager, new StringArrayHolder(1, tabTexts)).attach();
        // Opens on position 0, the General tab.
        viewPager.setCurrentItem(0);
        viewPager.setUserInputEnabled(true);
        return rootView;
    }
}
