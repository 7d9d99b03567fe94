/*
 * Stand-in for the minifier's name of Play services' AppSet service client
 */
package j1;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.measurement.i4_2;

import x0.h_2;
import x0.i_2;
import z0.g;

public class b extends g {
    public b(Context context, Looper looper, int serviceId, i4_2 settings, h_2 callbacks, i_2 listener) {
    }
}
