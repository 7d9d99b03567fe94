/*
 * Stand-in for Crashlytics' Utils with the minifier's name of its await continuation.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import tasks.Task;

public final class Utils {
    public static Object a(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
