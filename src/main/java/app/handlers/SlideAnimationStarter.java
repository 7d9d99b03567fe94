/*
 * One-shot layout listener that waits for frameView to be laid out. It then starts an endless
 * back-and-forth translationY animation on the target view and stores it in the activity's
 * albumAnimator.
 */
package app.handlers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;

public final class SlideAnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReelPhotoActivity activity;
    public final View target;
    public SlideAnimationStarter(ReelPhotoActivity activity, View target) {
        this.activity = activity;
        this.target = target;
    } 
    @Override public final void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from starting another animator.
        activity.frameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        float pivotY = activity.frameView.getY();
        float spanY = activity.frameView.getHeight();
        float endY = pivotY + spanY;
        // The animation runs from frameView's y to y plus its height. For example, y 100 and
        // height 400 animate 100 to 500 and back, taking 2 s each way.
        float[] values = new float[] { activity.frameView.getY(), endY };
        activity.albumAnimator = ObjectAnimator.ofFloat(target, "translationY", values);
        activity.albumAnimator.setRepeatMode(ValueAnimator.REVERSE);
        activity.albumAnimator.setRepeatCount(ValueAnimator.INFINITE);
        activity.albumAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        activity.albumAnimator.setDuration(2000L);
        activity.albumAnimator.start();
    }
}
