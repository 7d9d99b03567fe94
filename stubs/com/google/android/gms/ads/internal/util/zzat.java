/*
 * Stand-in for an ads SDK internal: the debug menu.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import com.google.android.gms.internal.ads.je0;

public class zzat {
    public Context a;
    public je0 b;
    public String d;
    public String e;

    public void zzb() {
    }
}
