/*
 * Keeps a base color and, combined with the inherited alphaValue, derives the color actually
 * drawn, stored in drawnColor. setColor and setAlpha both recompute it, and drawSelf
 * loads it into the shared anti-aliased Paint before subclasses draw their shape.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class BasePaintDrawable extends BaseDrawable {
    /** Color with the drawable's alpha applied. */
    public int drawnColor;
    public int color;
    public final Paint paint;

    public BasePaintDrawable() {
        // This runs before paint is assigned, which works because updateColor only touches int
        // fields.
        setColor(Color.WHITE);
        Paint p1 = new Paint();
        this.paint = p1;
        p1.setAntiAlias(true);
        p1.setColor(drawnColor);
    }

    @Override
    public final void drawSelf(Canvas canvas) {
        paint.setColor(drawnColor);
        drawShape(canvas, paint);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public final int getColor() {
        return this.color;
    }

    @Override
    public final void setColor(int color) {
        this.color = color;
        updateColor();
    }

    /** Scales the color's alpha channel by the drawable's alpha. */
    public final void updateColor() {
        int alpha = this.alphaValue;
        int color = this.color;
        // alpha + (alpha >> 7) maps alphaValue 0–255 onto 0–256 and the RGB bits are kept; e.g. 0xFF336699
        // with alphaValue 128 gives 255*129>>8 = 128, so 0x80336699.
        this.drawnColor = ((color >>> 24) * (alpha + (alpha >> 7)) >> 8 << 24) | (color<<8>>>8);
    }

    @Override
    public final void setAlpha(int value) {
        this.alphaValue = value;
        updateColor();
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }
}
