/*
 * Joins a TabLayout to a ViewPager2; each tab takes its title from the holder's names.
 */
package v2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import audio.ui.StringArrayHolder;

public final class TabTitleMediator {
    public final TabLayoutMediator mediator;

    public TabTitleMediator(TabLayout tabLayout, ViewPager2 viewPager, StringArrayHolder titles) {
        mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles.names[position]));
    }

    public void attach() {
        mediator.attach();
    }
}
