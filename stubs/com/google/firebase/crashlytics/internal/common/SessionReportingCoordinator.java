/*
 * Stand-in for Crashlytics' SessionReportingCoordinator with the minifier's name of its report-sent
 * continuation.
 */
package com.google.firebase.crashlytics.internal.common;

import tasks.Task;

public class SessionReportingCoordinator {
    public static boolean b(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
