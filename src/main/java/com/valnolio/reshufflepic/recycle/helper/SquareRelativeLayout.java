/*
 * RelativeLayout that measures its height under the same constraint as its width, so an exact
 * width gives a square.
 */
package com.valnolio.reshufflepic.recycle.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice means an exact 300px width also fixes the height at 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
