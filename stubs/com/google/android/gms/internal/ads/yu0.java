/*
 * Stand-in for the minifier's name of an ads SDK internal.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;

public class yu0 {
    public yu0(zzbj signals, int code) {
    }
}
