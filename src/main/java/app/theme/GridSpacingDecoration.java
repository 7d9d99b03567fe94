/*
 * Gives each grid cell offsets so that columns share equal spacing. The column is the adapter
 * position modulo spanCount.
 */
package app.theme;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    // When set, the outer edges of the grid get spacing as well.
    public boolean includeEdge;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // itemPosition holds the spacing and frameWidth holds the adapter position.
        int itemPosition = this.spacing;
        int frameWidth = recyclerView.getChildAdapterPosition(view);
        int column = frameWidth % this.spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so every inner gap and both outer edges measure 30.
            rect.left = itemPosition - ((column * itemPosition) / this.spanCount);
            rect.right = ((column + 1) * itemPosition) / this.spanCount;
            if (frameWidth < this.spanCount) {
                rect.top = itemPosition;
            }
            rect.bottom = itemPosition;
            return;
        }
        // In the same example without edges, the offsets are 0/20, 10/10 and 20/0, so inner gaps
        // stay 30 and the outer edges get no space.
        rect.left = (column * itemPosition) / this.spanCount;
        rect.right = itemPosition - (((column + 1) * itemPosition) / this.spanCount);
        if (frameWidth >= this.spanCount) {
            rect.top = itemPosition;
        }
    }
}
