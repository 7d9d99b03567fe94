/*
 * Static wrappers that build a DelegateLastClassLoader over a path, mark an activity as shown when
 * locked, and provide an empty no-op.
 */
package androidx.webkit.internal;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class a_2 {
    public static DelegateLastClassLoader d(ClassLoader classLoader, String path) {
        return new DelegateLastClassLoader(path, classLoader);
    }

    public static void e() {
    }

    public static void f(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
