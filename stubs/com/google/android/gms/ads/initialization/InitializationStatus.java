/*
 * Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the status handed to the initialization
 * listener; no adapter is ever started.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
