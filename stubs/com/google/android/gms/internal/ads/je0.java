/*
 * Stand-in for the minifier's name of an ads SDK internal: the debug gesture editor.
 */
package com.google.android.gms.internal.ads;

public class je0 {
    public void h(zzdvo gesture, boolean save) {
    }
}
