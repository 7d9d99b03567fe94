/*
 * Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): one mediation adapter's state.
 */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
