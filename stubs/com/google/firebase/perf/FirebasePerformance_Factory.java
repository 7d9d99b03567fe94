/*
 * Stand-in for Firebase Performance's generated component factory (the SDK is not linked here).
 */
package com.google.firebase.perf;

public final class FirebasePerformance_Factory {
    public Object get() {
        return null;
    }
}
