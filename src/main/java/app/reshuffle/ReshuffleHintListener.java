/*
 * When the centre mark of the reshuffle hint has zoomed, the four arrows shake: left and right
 * with one animation, top and bottom with the other (while the hint is shown).
 */
package app.reshuffle;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class ReshuffleHintListener implements Animation.AnimationListener {
    public final ImageView left, right, top, bottom;
    public final Animation sideways, upDown;

    public ReshuffleHintListener(ImageView left, Animation sideways, ImageView right, ImageView top, Animation upDown, ImageView bottom) {
        this.left = left;
        this.sideways = sideways;
        this.right = right;
        this.top = top;
        this.upDown = upDown;
        this.bottom = bottom;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!left.isShown()) {
            return;
        }
        left.startAnimation(sideways);
        right.startAnimation(sideways);
        top.startAnimation(upDown);
        bottom.startAnimation(upDown);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
