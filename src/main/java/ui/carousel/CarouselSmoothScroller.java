/*
 * A LinearSmoothScroller whose overrides give no scroll vector for any position and zero distance
 * on both axes for any target view.
 */
package ui.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public CarouselSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        return 0;
    }
}
