/*
 * Stand-in for Crashlytics' remote config listener.
 */
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
