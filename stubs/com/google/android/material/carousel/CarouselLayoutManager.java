/*
 * Stand-in for Material's CarouselLayoutManager (newer than the Material linked here) with the
 * minifier's names of the members the remnants use: orientation helper b, isHorizontal b() and
 * isLayoutRtl c().
 */
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

import ui.carousel.OrientationHelper;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public OrientationHelper b;

    public boolean b() {
        return b != null && b.orientation == 0;
    }

    public boolean c() {
        return getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
