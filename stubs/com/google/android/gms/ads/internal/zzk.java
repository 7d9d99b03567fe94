/*
 * Stand-in for an ads SDK internal: the timing recorder s.
 */
package com.google.android.gms.ads.internal;

public class zzk {
    public Recorder s;

    public static class Recorder {
        public void e(int kind, long millis, Object first, Object second, String format) {
        }

        public void b(int kind, long millis) {
        }
    }
}
