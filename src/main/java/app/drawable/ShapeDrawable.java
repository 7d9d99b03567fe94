/*
 * Draws a circle or a rectangle in the current bounds, chosen by the shape code given at
 * construction. BasePaintDrawable passes in the paint with its color already set.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class ShapeDrawable extends BasePaintDrawable {
    public final int shape;

    public ShapeDrawable(int shapeType) {
        this.shape = shapeType;
    }

    @Override
    public final void drawShape(Canvas canvas, Paint paint) {
        switch (shape) {
            case 0: {
                Rect rect = drawBounds;
                if (rect != null) {
                    // The radius is half the shorter side, e.g. 200×120 bounds give a 60-pixel
                    // circle centred in them; nothing is drawn while bounds are null.
                    int minSize = Math.min(rect.width(), drawBounds.height()) / 2;
                    canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), minSize, paint);
                }
                break;
            }
            default: {
                Rect rect = drawBounds;
                if (rect != null) {
                    canvas.drawRect(rect, paint);
                }
                break;
            }
        }
    }
}
