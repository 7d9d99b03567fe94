/*
 * Stand-in for an ads SDK internal (renamed by the minifier): a debug-menu step.
 */
package app.callbacks;

import com.google.android.gms.ads.internal.util.zzat;

public final class FileInfoHolder implements Runnable {
    public FileInfoHolder(zzat owner, int kind) {
    }

    @Override
    public void run() {
    }
}
