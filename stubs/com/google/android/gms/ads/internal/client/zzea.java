/*
 * Stand-in for the ads SDK's internal response record.
 */
package com.google.android.gms.ads.internal.client;

public class zzea {
}
