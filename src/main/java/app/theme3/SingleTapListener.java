/*
 * Reports only completed single taps, so GestureDetector.onTouchEvent returns true just for them.
 */
package app.theme3;

import android.view.GestureDetector;
import android.view.MotionEvent;

 public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
