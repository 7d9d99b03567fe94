/*
 * Draws one line per keyline item over a RecyclerView laid out by a CarouselLayoutManager. The
 * paint width comes from a dimension resource, and the colour is blended toward blue. The line
 * runs either between the manager's offset and space values or across its padded extent, depending
 * on b().
 */
package ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valnolio.videoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint debugPaint; // Only used for debugging
    public final List<KeylineItem> keylines;

    public CarouselDebugDecoration() {
        debugPaint = new Paint();
        // The list is an unmodifiable wrapper, so any attempt to add keylines to it throws
        // UnsupportedOperationException.
        keylines = Collections.unmodifiableList(new ArrayList());

        debugPaint.setStrokeWidth(5f);
        debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);

        // Update the stroke width for debugging
        float strokeWidth = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        debugPaint.setStrokeWidth(strokeWidth);

        for (KeylineItem keyline : keylines) {
            float start = 0, end = 0;

            int strongColor = Color.BLUE;
            @ColorInt
            int color = ColorUtils.blendARGB(Color.MAGENTA, strongColor, start);

            debugPaint.setColor(color);

            float debugLineLocation = 0f;

            // Every access casts the layout manager, so a RecyclerView with any other layout
            // manager throws ClassCastException here. When b() is true the line goes from (start,
            // end offset) to (end, total space); otherwise it is a horizontal line at
            // debugLineLocation between the padded start and end.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).b()) {
                canvas.drawLine(
                        start,
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).b.getEndOffset(),
                        end,
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).b.getTotalSpace(),
                        debugPaint);
            } else {
                canvas.drawLine(
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).b.getStartAfterPadding(),
                        debugLineLocation,
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).b.getEndAfterPadding(),
                        debugLineLocation,
                        debugPaint);
            }
        }
    }
}
