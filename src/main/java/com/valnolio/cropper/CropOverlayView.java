/*
 * Shades the four bands around the crop window that CropImageView maps into view coordinates,
 * outlines the window in white and, with guidelines on, draws lines at its thirds. Touch moves are
 * passed to the owner as steps, and changing either ratio number makes the owner build its window
 * again.
 */
package com.valnolio.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the crop window of its CropImageView (dimmed outside, thirds guidelines inside) and moves
 * the window when dragged.
 */
public final class CropOverlayView extends View {
    /**
     * Ratio parts read by the owner only while it has a fixed aspect ratio; the default 1:1 gives
     * a square.
     */
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean guidelines;
    private final CropImageView owner;
    private final Paint border = new Paint();
    private final Paint shade = new Paint();
    /**
     * Updated on every event, so each MOVE sends only the step since the event before it.
     */
    private float lastX, lastY;

    public CropOverlayView(Context context, CropImageView owner) {
        super(context);
        this.owner = owner;
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        shade.setColor(0x99000000);
    }

    public void setAspectRatioX(int x) {
        aspectRatioX = x;
        owner.resetCropRect();
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = y;
        owner.resetCropRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = owner.cropRectOnView();
        if (r == null) return;
        // The top and bottom bands span the full width, while the side bands cover only the
        // window's height, so no area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), r.top, shade);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, r.top, r.left, r.bottom, shade);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shade);
        canvas.drawRect(r, border);
        if (guidelines) {
            for (int i = 1; i < 3; i++) {
                // Thirds of the window: for a window 300 wide starting at 50, the lines fall at
                // 150 and 250.
                float x = r.left + r.width() * i / 3, y = r.top + r.height() * i / 3;
                canvas.drawLine(x, r.top, x, r.bottom, border);
                canvas.drawLine(r.left, y, r.right, y, border);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            owner.moveCropRect(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
