/*
 * Lazily creates one process-wide PackageInfoProvider. Creation is guarded by locking on the
 * singleton holder, so concurrent first calls still create only one.
 */
package app.packages;

import android.content.Context;

public final class PackageInfoProviderHolder {

    public PackageInfoProvider packageHelper = null;
    public static final PackageInfoProviderHolder instance = new PackageInfoProviderHolder();

    public static PackageInfoProvider getInstance(Context context) {
        synchronized (instance) {
            if (instance.packageHelper == null) {
                Context applicationContext;

                // The application context is preferred, so a short-lived context passed on the
                // first call is not kept for the life of the process. Later calls ignore their
                // argument.
                if (context.getApplicationContext() != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }

                instance.packageHelper = new PackageInfoProvider(applicationContext, false);
            }
            return instance.packageHelper;
        }
    }
}
