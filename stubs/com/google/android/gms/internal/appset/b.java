/*
 * Stand-in for the minifier's name of the AppSet fallback client and id store: its context and
 * its preferences.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;

import tasks.Task;

public class b {
    public Context b;

    public Task a() {
        return null;
    }

    public static SharedPreferences b(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }
}
