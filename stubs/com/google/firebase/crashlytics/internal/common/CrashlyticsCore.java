/*
 * Stand-in for Crashlytics' CrashlyticsCore with the minifier's name of its marker-check callable.
 */
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsCore {
    public static Boolean b(CrashlyticsCore core) {
        return Boolean.FALSE;
    }
}
