/*
 * Stand-in for Material's SideSheetBehavior (newer than the Material linked here) with the
 * minifier's names of the members the remnants use: sheet edges l, m, n, o, the view reference p
 * and the settle call c.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public int l;
    public int m;
    public int n;
    public int o;
    public WeakReference<V> p;

    public void c(View view, int state, boolean animate) {
    }
}
