/*
 * Stand-in for Crashlytics' native component proxy with the minifier's name of its provider
 * handler.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
    }
}
