/*
 * Static setters for platform objects: two choose an ImageDecoder allocator, one sets its memory
 * size policy, two configure a JobInfo builder and two set a window's display cutout mode.
 */
package androidx.webkit.internal;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.view.WindowManager;

public abstract class b {
    public static void B(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void D(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void o(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void p(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void q(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    /**
     * Writes one fixed cutout mode, while w below writes whatever mode the caller passes.
     */
    public static void v(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void w(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
