/*
 * Stand-in for the minifier's name of an ads SDK internal.
 */
package com.google.android.gms.internal.ads;

public class a80 extends te1 {
}
