/*
 * Lets a dialog treat touches beyond its content view as outside touches. The content view's box
 * is shifted by the left and top of the rectangle passed in. Touches inside the box are not
 * consumed. Other touches are copied, adjusted and passed to Dialog.onTouchEvent, and its return
 * value becomes the listener's result.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchDismissListener implements View.OnTouchListener {
    public final Dialog dialog; 
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchDismissListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // The window touch slop is read once here and is only used to place forwarded events on
        // older releases.
        this.touchSlop = ViewConfiguration.get(this.dialog.getContext()).getScaledWindowTouchSlop(); 
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches inside the content area are left alone; others are forwarded to the dialog as outside touches.
        View windowContentView = view.findViewById(android.R.id.content);
        
        // The box is the content view's bounds offset by the stored left and top.
        final int boxLeft = windowContentView.getLeft() + this.left;
        final int boxRight = boxLeft + windowContentView.getWidth();
        final int boxTop = windowContentView.getTop() + this.top;
        final int boxBottom = boxTop + windowContentView.getHeight();

        final float touchX = motionEvent.getX(); 
        final float touchY = motionEvent.getY();
        
        if (new RectF(boxLeft, boxTop, boxRight, boxBottom).contains(touchX, touchY)) return false;
        
        // A copy is forwarded, so changing its action and location leaves the original event
        // untouched.
        MotionEvent forwardEvent = MotionEvent.obtain(motionEvent);
        // A finger lifted outside the box is turned into ACTION_OUTSIDE.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) forwardEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        // Below API 28 the copy is instead made a down event placed just past the slop above and
        // left of the origin. For example, a slop of 16 puts it at (-17, -17), so it falls outside
        // the window by more than the slop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            forwardEvent.setAction(MotionEvent.ACTION_DOWN);
            forwardEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick(); 
        return this.dialog.onTouchEvent(forwardEvent);
    }
}
