/*
 * Stand-in for Material's CarouselOrientationHelper (renamed by the minifier).
 */
package ui.carousel;

/**
 * Keeps the orientation passed at construction and leaves the total space, padding and offset
 * measures for subclasses to supply.
 */
public abstract class OrientationHelper {
    public final int orientation;

    public OrientationHelper(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getTotalSpace();

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getStartOffset();

    public abstract int getEndOffset();
}
