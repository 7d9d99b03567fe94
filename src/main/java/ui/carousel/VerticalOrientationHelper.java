/*
 * Gives OrientationHelper callers the CarouselLayoutManager's measurements and passes 0 to the
 * superclass. Total space is the height minus the bottom padding, the extent runs from 0 to the
 * full width, and the end offset is the top padding.
 */
package ui.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalOrientationHelper extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    public VerticalOrientationHelper(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public int getTotalSpace() {
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
    }

    @Override
    public int getStartAfterPadding() {
        return 0;
    }

    @Override
    public int getEndAfterPadding() {
        return this.layoutManager.getWidth();
    }

    @Override
    public int getStartOffset() {
        // With c() true and a width of 720 the start offset is 720; otherwise it is 0.
        if (this.layoutManager.c()) {
            return this.layoutManager.getWidth();
        }
        return 0;
    }

    @Override
    public int getEndOffset() {
        return this.layoutManager.getPaddingTop();
    }
}
