/*
 * Stand-in for the minifier's name of the AppSet fallback client.
 */
package com.google.android.gms.internal.appset;

import tasks.Task;

public class b {
    public Task a() {
        return null;
    }
}
