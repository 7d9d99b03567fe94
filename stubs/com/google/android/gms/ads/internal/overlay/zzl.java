/*
 * Stand-in for an ads SDK internal: an overlay with its listener f.
 */
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.ly;

public class zzl {
    public ly f;

    public void C1() {
    }
}
