/*
 * Draws a divider drawable under each visible child of a RecyclerView except the last, spanning
 * the list's width inside its left and right padding.
 */
package music.download;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public DividerItemDecoration(FragmentActivity activity) {
        Resources resources = activity.getResources();
        // Loaded once with the activity theme so themed values in the drawable resolve; the same
        // instance is re-bounded for every row.
        this.divider = ResourcesCompat.getDrawable(resources, R.drawable.divider, activity.getTheme());
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int i;
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        // Stops at childCount - 1 so no divider follows the last attached child; with zero or one
        // child nothing is drawn.
        for (i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The top edge sits below the child's bottom margin; bottom 200, margin 8 and
            // intrinsic height 2 give vertical bounds 208 to 210.
            int bottom = child.getBottom() + layoutParams.bottomMargin;
            Drawable drawable = this.divider;
            drawable.setBounds(left, bottom, right, drawable.getIntrinsicHeight() + bottom);
            drawable.draw(canvas);
        }
    }
}
