/*
 * Click handler for UserGuide's onboarding pager. Mode 0 moves homeBanner forward one page, and on
 * page index 5 it leaves for StatusAppPermission instead. Any other mode leaves at once, with the
 * same fade animation.
 */
package app.helpers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.StatusAppPermission;
import com.valnolio.videoeditor.UserGuide;

public final class GuideClickListener implements View.OnClickListener {
    public final int mode;
    public final UserGuide activity;

    public GuideClickListener(UserGuide activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
       switch (mode){
           case 0:
               Log.e("", "==" + activity.homeBanner.getCurrentItem());
               // Index 5 is treated as the last page. For example, a click on index 3 moves to 4
               // and shows NEXT, while a click on index 5 opens StatusAppPermission.
               if (activity.homeBanner.getCurrentItem() == 5) {
                   activity.nextButton.setText("START");
                   activity.startActivity(new Intent(activity, StatusAppPermission.class));
                   activity.finish();
                   // The fade replaces the default animation for this start and finish; it is set
                   // after finish has been requested.
                   activity.overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
               } else {
                   activity.nextButton.setText("NEXT");
                   // The pager position is read again here, so the new page is always one past the
                   // page shown at click time.
                   activity.homeBanner.setCurrentItem(activity.homeBanner.getCurrentItem() + 1);
               }
               break;
           default:
                   activity.startActivity(new Intent(activity, StatusAppPermission.class));
                   activity.finish();
                   activity.overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
       }

    }
}
