/*
 * Static one-line wrappers: three read SdkExtensions versions for fixed keys, one creates a
 * CloseGuard and one lists historical process exit reasons.
 */
package androidx.privacysandbox.ads.adservices.internal;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

import java.util.List;

public abstract class PlatformCalls {
    public static int sExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static CloseGuard newCloseGuard() {
        return new CloseGuard();
    }

    public static List historicalProcessExitReasons(ActivityManager activityManager) {
        // The null package name and the zero pid and limit are forwarded unchanged.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int adServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static int rExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
