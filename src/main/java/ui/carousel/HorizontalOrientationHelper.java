/*
 * Gives OrientationHelper callers the CarouselLayoutManager's measurements and passes 1 to the
 * superclass. The extent runs from the left padding to the width minus the right padding, total
 * space is the height, and both offsets are zero.
 */
package ui.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalOrientationHelper extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    public HorizontalOrientationHelper(CarouselLayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override
    public int getTotalSpace() {
        return this.layoutManager.getHeight();
    }

    @Override
    public int getStartAfterPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public int getEndAfterPadding() {
        // For example, a width of 1080 with right padding 40 gives an end of 1040.
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public int getEndOffset() {
        return 0;
    }
}
