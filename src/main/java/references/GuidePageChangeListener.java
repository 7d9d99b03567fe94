/*
 * Follows the guide's carousel: shows the text of the page now shown, hides SKIP on the first page
 * and labels the NEXT button START on the last.
 */
package references;

import android.view.View;

import com.valnolio.videoeditor.UserGuide;
import com.youth.banner.listener.OnPageChangeListener;

public final class GuidePageChangeListener implements OnPageChangeListener {
    public final UserGuide activity;

    public GuidePageChangeListener(UserGuide activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.messageText.setText(UserGuide.slideDescriptions[position]);
        activity.skipButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        activity.nextButton.setText(position == UserGuide.slideDescriptions.length - 1 ? "START" : "NEXT");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
