/*
 * Stand-in for an ads SDK internal: the initializer stub.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.mn;

public class zzfm {
    public mn b;
}
