/*
 * Stand-in for the minifier's name of an ads SDK internal: a parsed response.
 */
package com.google.android.gms.internal.ads;

public class h5 {
    public final Object result;
    public final l8 cacheEntry;

    public h5(Object result, l8 cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
