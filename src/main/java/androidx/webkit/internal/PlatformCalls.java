/*
 * Static wrappers that build a DelegateLastClassLoader over a path, mark an activity as shown when
 * locked, and provide an empty no-op.
 */
package androidx.webkit.internal;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class PlatformCalls {
    public static DelegateLastClassLoader newDelegateLastClassLoader(ClassLoader classLoader, String path) {
        return new DelegateLastClassLoader(path, classLoader);
    }

    public static void noOp() {
    }

    public static void setShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
