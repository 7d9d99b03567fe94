/*
 * Stand-in for the minifier's name of a measurement SDK internal.
 */
package a6;

import android.content.Context;

import s1.u_2;
import s1.v_2;

public class d {
    public d(Context context, u_2 first, v_2 second, int kind) {
    }
}
