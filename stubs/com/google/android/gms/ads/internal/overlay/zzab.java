/*
 * Stand-in for an ads SDK internal: an ad overlay.
 */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzab {
    public boolean r;
    public Activity e;
}
