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
        int spacing = this.spacing;
        int position = recyclerView.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so every inner gap and both outer edges measure 30.
            rect.left = spacing - ((column * spacing) / this.spanCount);
            rect.right = ((column + 1) * spacing) / this.spanCount;
            if (position < this.spanCount) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
            return;
        }
        // In the same example without edges, the offsets are 0/20, 10/10 and 20/0, so inner gaps
        // stay 30 and the outer edges get no space.
        rect.left = (column * spacing) / this.spanCount;
        rect.right = spacing - (((column + 1) * spacing) / this.spanCount);
        if (position >= this.spanCount) {
            rect.top = spacing;
        }
    }
}
