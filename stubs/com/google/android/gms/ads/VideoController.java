/*
 * Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the video controller's lifecycle callbacks.
 */
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
