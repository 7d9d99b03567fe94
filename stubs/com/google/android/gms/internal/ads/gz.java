/*
 * Stand-in for the minifier's name of an ads SDK internal (a future callback).
 */
package com.google.android.gms.internal.ads;

public interface gz {
    void U(Throwable error);

    void a(Object value);
}
