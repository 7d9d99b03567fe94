/*
 * Keeps the activity's info button in step with the ViewPager2 page, so that the button is shown
 * only on the first page.
 */
package audio.ui;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valnolio.music.AudioActivity;

public final class PageSelectionCallback extends ViewPager2.OnPageChangeCallback {
    public final AudioActivity activity;

    public PageSelectionCallback(AudioActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        Log.e("Selected_Page", "" + position);
        AudioActivity audioActivity = this.activity;
        if (position == 0) {
            audioActivity.infoButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the button but keeps its layout space, so
            // surrounding views do not shift between pages.
            audioActivity.infoButton.setVisibility(View.INVISIBLE);
        }
    }
}
