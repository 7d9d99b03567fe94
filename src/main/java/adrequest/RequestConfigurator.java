/*
 * Puts the given test device ids on the ads SDK's request configuration.
 */
package adrequest;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

public final class RequestConfigurator {
    public static void setTestDeviceIds(RequestConfiguration.Builder builder, List<String> testDeviceIds) {
        MobileAds.setRequestConfiguration(builder.setTestDeviceIds(testDeviceIds).build());
    }
}
