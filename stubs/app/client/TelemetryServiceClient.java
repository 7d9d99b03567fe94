/*
 * Stand-in for Play services' client telemetry service client (renamed by the minifier).
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.measurement.i4_2;

import x0.h_2;
import x0.i_2;
import z0.g;
import z0.k_2;

public class TelemetryServiceClient extends g {
    public TelemetryServiceClient(Context context, Looper looper, i4_2 settings, k_2 options, h_2 callbacks, i_2 listener) {
    }
}
