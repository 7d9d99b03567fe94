/*
 * Receives the Mobile Ads SDK initialization-complete callback and passes the status to one of
 * nine private handlers. The handler is chosen by the index given at construction, and indexes
 * outside 0 to 8 do nothing.
 */
package ads.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * The index is fixed for the listener's life, so one instance always takes the same branch.
     */
    public final int initIndex;

    public AdsInitListener(int initIndex) {
        this.initIndex = initIndex;
    }

    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus status) {
        // Each handler name is one higher than its case; for example, index 3 runs handleStatus4
        // and index 8 runs handleStatus9.
        switch (initIndex) {
            case 0:
                handleStatus1(status);
                break;
            case 1:
                handleStatus2(status);
                break;
            case 2:
                handleStatus3(status);
                break;
            case 3:
                handleStatus4(status);
                break;
            case 4:
                handleStatus5(status);
                break;
            case 5:
                handleStatus6(status);
                break;
            case 6:
                handleStatus7(status);
                break;
            case 7:
                handleStatus8(status);
                break;
            case 8:
                handleStatus9(status);
                break;
            // A negative index or one above 8 is ignored without error.
            default:
                break;
        }
    }

    /**
     * Each handler receives the same status object the SDK passed in.
     */
    private void handleStatus1(@NonNull InitializationStatus status) {
    }

    private void handleStatus2(@NonNull InitializationStatus status) {
    }

    private void handleStatus3(@NonNull InitializationStatus status) {
    }

    private void handleStatus4(@NonNull InitializationStatus status) {
    }

    private void handleStatus5(@NonNull InitializationStatus status) {
    }

    private void handleStatus6(@NonNull InitializationStatus status) {
    }

    private void handleStatus7(@NonNull InitializationStatus status) {
    }

    private void handleStatus8(@NonNull InitializationStatus status) {
    }

    private void handleStatus9(@NonNull InitializationStatus status) {
    }
}
