/*
 * Stand-in for Android-SpinKit's Sprite (renamed by the minifier): the animated drawable base with
 * the transform fields and overridable hooks the sprites here use.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable implements Animatable, Drawable.Callback {
    public int alphaValue = 255;
    public Rect drawBounds = new Rect();
    public float scale = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translateXPercentage;
    public float translateYPercentage;
    public int rotateX;
    public int rotate;
    public int rotateY;
    public int translateX;
    public int translateY;
    private ValueAnimator animator;

    public abstract void drawSelf(Canvas canvas);

    public abstract int getColor();

    public abstract void setColor(int color);

    public abstract ValueAnimator createAnimator();

    public void setScale(float scale) {
        this.scale = scale;
        this.scaleX = scale;
        this.scaleY = scale;
    }

    /**
     * Only calls drawSelf here, so the scale, rotate and translate fields are never applied to the
     * canvas, unlike SpinKit's Sprite, which translates, scales and rotates the canvas around the
     * bounds' centre before drawSelf.
     */
    @Override
    public void draw(Canvas canvas) {
        drawSelf(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alphaValue = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.RGBA_8888;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        drawBounds = new Rect(bounds);
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = createAnimator();
        }
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
