/*
 * Stand-in for the minifier's name of a Guava internal the byte-stream copy touches first.
 */
package com.google.android.gms.internal.ads;

public final class u11 {
    public u11(int kind) {
    }
}
