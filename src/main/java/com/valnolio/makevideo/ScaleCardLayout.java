/*
 * Card view that reads a width and height ratio from its layout attributes and sizes itself to the
 * largest box of that ratio that fits the space it is offered.
 */
package com.valnolio.makevideo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.BitmapUtils;

import app.helpers.StyleAttrs;

public class ScaleCardLayout extends CardView {
    public int heightRatio = BitmapUtils.getScreenWidth();
    public int widthRatio = BitmapUtils.getScreenWidth();

    public ScaleCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Indices 0 and 1 of the styled attributes give the width and height ratios, falling back
        // to BitmapUtils.getScreenWidth() when unset; the TypedArray is recycled once both are read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleAttrs.scaleCardAttrs);
        this.widthRatio = obtainStyledAttributes.getInt(0, BitmapUtils.getScreenWidth());
        this.heightRatio = obtainStyledAttributes.getInt(1, BitmapUtils.getScreenWidth());
        obtainStyledAttributes.recycle();
    }

    // Fits the card into the available space while keeping the configured aspect ratio.
    @Override
    public final void onMeasure(int i, int i2) {
        if (this.heightRatio == this.widthRatio) {
            super.onMeasure(i, i);
        }
        int size = MeasureSpec.getSize(i);
        int size2 = MeasureSpec.getSize(i2);
        // Example: a 16:9 ratio with 1080 by 500 offered gives a height of 607, which is too tall,
        // so the width becomes 500*16/9 = 888 and the card measures 888 by 500.
        i = (int) ((((float) (this.heightRatio * size)) / ((float) this.widthRatio)));
        if (i > size2) {
            size = (int) ((((float) (size2 * this.widthRatio)) / ((float) this.heightRatio)));
        } else {
            size2 = i;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size2, MeasureSpec.EXACTLY));
    }
}
