/*
 * The editor's strip of clip thumbnails. It scrolls by hand, and while the preview plays the
 * editor's timer moves it through onScrollChanged with autoScroll set. isBusy is true while a
 * finger is on the strip, which stops the playback (TaskRunnable 14).
 */
package com.valnolio.makevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valnolio.videoeditor.R;

import app.threading.ThumbnailGestureListener;

import java.util.ArrayList;
import java.util.List;

public class HorizontalThumbnailListView extends HorizontalScrollView {
    public View.OnClickListener onItemClickListener;
    public final ArrayList<View> itemViews = new ArrayList<>();
    public View selectedView;
    public boolean isBusy;
    public boolean autoScroll;
    private final GestureDetector gestureDetector;
    private final LinearLayout strip;

    public HorizontalThumbnailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ThumbnailGestureListener(this));
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** One thumbnail per image path, in order. */
    public void setImages(List<String> paths) {
        int size = getResources().getDimensionPixelSize(R.dimen.editor_thumbnail_size);
        for (String path : paths) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            strip.addView(view, size, size);
            itemViews.add(view);
            Glide.with(this).load(path).into(view);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        isBusy = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (isBusy) {
            autoScroll = false;
        }
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (autoScroll) {
            scrollTo(l, t);
        }
    }
}
