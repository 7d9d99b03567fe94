/*
 * Stand-in for Crashlytics' remote config proxy with the minifier's name of its provider handler.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
    }
}
