/*
 * Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): a native ad; none is ever loaded.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
