/*
 * Stand-in for the minifier's name of an ads SDK internal: the cache header parser.
 */
package com.google.android.gms.internal.ads;

public class e9 {
    public static l8 a(s8 response) {
        return new l8();
    }
}
