/*
 * Watches a view's layout and, only when its size changed, posts a task built from the
 * CarouselLayoutManager to the view's message queue.
 */
package ui.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager) {
        layoutManager = carouselLayoutManager;
    }

    @Override
    public void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        // Only width and height are compared. For example, a view that moves from left 0, right
        // 100 to left 10, right 110 keeps width 100 and triggers nothing.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        // Defer the update until the current layout pass has finished.
        view.post(new androidx.constraintlayout.helper.widget.UiRefreshRunnable(layoutManager, 14));
    }
}
