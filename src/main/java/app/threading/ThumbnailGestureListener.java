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

    public ThumbnailGestureListener(HorizontalThumbnailListView thumbnailList) {
        this.thumbnailList = thumbnailList;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        if (thumbnailList.onItemClickListener != null) {
            thumbnailList.itemViews.indexOf(thumbnailList.selectedView);
        }
        return true;
    }

    /**
     * Both events and both velocities are ignored; returning true only marks the fling as handled.
     */
    @Override
    public final boolean onFling(MotionEvent down, MotionEvent move, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        return true;
    }
}
