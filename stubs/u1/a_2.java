/*
 * Stand-in for the minifier's name of Play services' SignInClientImpl
 */
package u1;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.measurement.i4_2;

import x0.h_2;
import x0.i_2;
import z0.g;

public class a_2 extends g {
    public a_2(Context context, Looper looper, i4_2 settings, Bundle signInOptions, h_2 callbacks, i_2 listener) {
    }
}
