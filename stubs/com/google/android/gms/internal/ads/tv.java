/*
 * Stand-in for the minifier's name of an ads SDK internal: a future.
 */
package com.google.android.gms.internal.ads;

public abstract class tv {
    public void b(zzapq value) {
    }

    public boolean a(Object value) {
        return false;
    }
}
