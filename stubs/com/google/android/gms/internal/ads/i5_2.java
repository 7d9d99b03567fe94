/*
 * Stand-in for the minifier's name of datatransport's CCT HttpResponse: status code, redirect URL
 * and next-request delay.
 */
package com.google.android.gms.internal.ads;

import java.net.URL;

public final class i5_2 {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public i5_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
