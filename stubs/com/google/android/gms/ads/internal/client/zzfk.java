/*
 * Stand-in for an ads SDK internal: an ad loader stub.
 */
package com.google.android.gms.ads.internal.client;

public class zzfk {
    public zzbk b;
}
