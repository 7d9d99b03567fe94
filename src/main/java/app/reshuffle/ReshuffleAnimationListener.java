/*
 * Links two steps of the reshuffle hint's hand animation: when one ends, the next starts on the
 * given view (modes 0 and 1: the centre mark), or, built with (animation, view), the first step
 * starts again on the hand, so the hint loops while it is shown.
 */
package app.reshuffle;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class ReshuffleAnimationListener implements Animation.AnimationListener {
    public final ImageView view;
    public final Animation next;
    public final int mode;

    public ReshuffleAnimationListener(ImageView view, Animation next, int mode) {
        this.view = view;
        this.next = next;
        this.mode = mode;
    }

    public ReshuffleAnimationListener(Animation next, ImageView view) {
        this(view, next, 2);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (view.isShown()) {
            view.startAnimation(next);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
