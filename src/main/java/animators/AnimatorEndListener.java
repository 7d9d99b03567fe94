package animators;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.AppUtils;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.StatusSplash;
import com.valnolio.videoeditor.UserGuide;
import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;

/**
 * Animator listener that acts when an animation ends; the kind picks the screen and the action.
 * Kind 4: the reel photo screen's album panel has slid out and is hidden. Kind 7: the splash fade
 * has ended, so the home screen opens when the media permissions are granted, else the guide, and
 * the splash finishes.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final Object target;
    public final int kind;

    public AnimatorEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 4:
                // The album panel of the reel photo screen has slid out: it is hidden.
                ((ReelPhotoActivity) target).albumRoot.setVisibility(View.GONE);
                break;
            case 7:
                StatusSplash splash = (StatusSplash) target;
                splash.startActivity(new Intent(splash, AppUtils.hasPermissions(splash, StatusSplash.mediaPermissions) ? AllStatus.class : UserGuide.class));
                splash.finish();
                splash.overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
