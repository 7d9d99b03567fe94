/*
 * Bundles a target object, an int value and a kind selector so one Runnable class can carry
 * several different deferred actions; run() switches on kind, casts target to the type that kind
 * expects and hands it the value. Kind 0 forwards to a font callback, kind 1 (an audio event
 * dispatcher) does nothing, kinds 2 and 3 push the value into a progress bar, and every other kind treats the
 * target as a SideSheetBehavior.
 */
package androidx.core.content.res;

import android.view.View;
import android.widget.ProgressBar;


import com.google.android.material.sidesheet.SideSheetBehavior;

import app.threading.VideoFFmpegCallback;

public final class CallbackRunnable implements Runnable {
    // Selects which action run() performs on the target.
    public final int kind;
    /**
     * Must be of the type the chosen kind casts to, or run() throws ClassCastException.
     */
    public final Object target;
    public final int value;

    public CallbackRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            case 1:
                // The audio event dispatcher keeps its listener to itself; nothing reaches it here.
                return;
            case 2:
                // Cases 2 and 3 behave identically: a missing bar simply drops the update, and
                // passing true animates the change.
                ProgressBar progressBar = ((VideoFFmpegCallback) this.target).saveListener.activity.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(this.value, true);
                    return;
                }
                return;
            case 3:
                ProgressBar progressBar2 = ((VideoFFmpegCallback) this.target).saveListener.activity.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setProgress(this.value, true);
                    return;
                }
                return;
            default:
                // Any kind above 3 lands here.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.c(view, this.value, false);
                    return;
                }
                return;
        }
    }
}
