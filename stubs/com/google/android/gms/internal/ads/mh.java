/*
 * Stand-in for the minifier's name of an ads SDK internal (the flag list).
 */
package com.google.android.gms.internal.ads;

public class mh {
    public static final gh nc = new gh(Boolean.FALSE);
}
