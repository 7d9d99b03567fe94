/*
 * Stand-in for an ads SDK internal: the ads service locator.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzax;

public class zzt {
    private static final zzax UTILS = new zzax();
    private static final Settings SETTINGS = new Settings();

    public static Object zzc() {
        return null;
    }

    public static zzax zzo() {
        return UTILS;
    }

    public static Settings zzh() {
        return SETTINGS;
    }

    public static class Settings {
        public Settings g() {
            return this;
        }

        public void zzy(boolean enabled) {
        }
    }
}
