/*
 * Stand-in for the minifier's name of an ads SDK internal: a Volley-style request.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

import requests.DialogViewHolder;

public abstract class t8 {
    public final int method;
    public final String url;
    public final DialogViewHolder errorListener;

    public t8(int method, String url, DialogViewHolder errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract h5 c(s8 response);

    public abstract void d(Object result);

    public Map zzm() {
        return java.util.Collections.emptyMap();
    }

    public byte[] zzn() {
        return null;
    }
}
