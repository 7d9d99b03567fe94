/*
 * Static one-line wrappers: three read SdkExtensions versions for fixed keys, one creates a
 * CloseGuard and one lists historical process exit reasons.
 */
package androidx.privacysandbox.ads.adservices.internal;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

import java.util.List;

public abstract class a_2 {
    public static int a() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static CloseGuard f() {
        return new CloseGuard();
    }

    public static List k(ActivityManager activityManager) {
        // The null package name and the zero pid and limit are forwarded unchanged.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int p() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int t() {
        return SdkExtensions.getExtensionVersion(30);
    }
}
