/*
 * Stand-in for the minifier's name of Play services' Api.AbstractClientBuilder
 */
package h1;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.measurement.i4_2;

import x0.c;
import x0.h_2;
import x0.i_2;

public class e {
    public c c(Context context, Looper looper, i4_2 settings, Object options, h_2 callbacks, i_2 listener) {
        return b(context, looper, settings, options, callbacks, listener);
    }

    public c b(Context context, Looper looper, i4_2 settings, Object options, h_2 callbacks, i_2 listener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
}
