/*
 * Holds a copy of a bitmap rescaled to a square whose side is videoHeight, plus a source rectangle
 * that starts at x 0 and is rightBound wide.
 */
package app.threading;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

public final class ImageItem {
    public final Rect srcRect;
    public final Bitmap bitmap;
    public final int rightBound;

    public ImageItem(Bitmap bitmap, int videoHeight, int rightBound) {
        float side;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        side = (float) videoHeight;

        Matrix matrix = new Matrix();
        // Each axis gets its own factor, so the aspect ratio is not kept. A 540 by 960 bitmap with
        // videoHeight 1920 is scaled by about 3.56 and 2, giving 1920 by 1920.
        matrix.postScale(side / (float) bitmapWidth, side / (float) bitmapHeight);
        this.bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmapWidth, bitmapHeight, matrix, true);
        this.rightBound = rightBound;
        srcRect = new Rect(0,
                0,
                rightBound,
                this.bitmap
                        .getHeight());

    }

    /**
     * Always equals rightBound, because left is fixed at 0.
     */
    public final int getSrcWidth() {
        return srcRect.right - srcRect.left;
    }

    @Override
    public String toString() {
        return "ImageItem{srcRect=" + srcRect + ", leftBound=0, rightBound=" + rightBound + '}';
    }
}
