/*
 * Handles gesture callbacks for a HorizontalThumbnailListView. It returns true for down, tap,
 * fling and scroll, marking each as consumed, but never moves or changes the list. Long press and
 * show-press do nothing.
 */
package app.threading;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valnolio.makevideo.HorizontalThumbnailListView;

public final class ThumbnailGestureListener implements GestureDetector.OnGestureListener {

    /**
     * The list passed in at construction; the tap handler reads its listener, item views and
     * selected view.
     */
    public final HorizontalThumbnailListView thumbnailList;

    public ThumbnailGestureListener(HorizontalThumbnailListView thumbnailListView) {
        thumbnailList = thumbnailListView;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent1) {
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        if (thumbnailList.onItemClickListener != null) {
            thumbnailList.itemViews.indexOf(thumbnailList.selectedView);
        }
        return true;
    }

    /**
     * Both events and both velocities are ignored; returning true only marks the fling as handled.
     */
    @Override
    public final boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float f, float f1) {
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float f, float f1) {
        return true;
    }
}
