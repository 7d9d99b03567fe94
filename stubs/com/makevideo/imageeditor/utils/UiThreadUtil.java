/*
 * Stand-in for the OpenGL image editor library's com.makevideo.imageeditor.utils.UiThreadUtil:
 * posts a runnable to the main thread.
 */
package com.makevideo.imageeditor.utils;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
    private UiThreadUtil() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
