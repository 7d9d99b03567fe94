/*
 * Stand-in for the minifier's name of Material's carousel "refresh keylines" runnable.
 */
package androidx.constraintlayout.helper.widget;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class a_2 implements Runnable {
    public final CarouselLayoutManager layoutManager;

    public a_2(CarouselLayoutManager layoutManager, int kind) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        layoutManager.requestLayout();
    }
}
