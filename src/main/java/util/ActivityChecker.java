/*
 * Guards against repeated taps: a check for a key within a second of the last check that passed for
 * that key reports busy, and the caller drops the tap.
 */
package util;

import android.os.SystemClock;

import java.util.HashMap;

public final class ActivityChecker {
    private static final long MIN_INTERVAL_MS = 1000;
    private static final HashMap<String, Long> lastPassed = new HashMap<>();

    public static boolean isBlocked(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastPassed.get(key);
        if (last != null && now - last < MIN_INTERVAL_MS) {
            return true;
        }
        lastPassed.put(key, now);
        return false;
    }

    public static boolean isBlocked() {
        return isBlocked("");
    }

    public static boolean isBusy() {
        return isBlocked("");
    }

    public static boolean canDelete() {
        return isBlocked("");
    }

    public static boolean canShare(String key) {
        return isBlocked(key);
    }
}
