/*
 * Stand-in for the minifier's name of a measurement SDK internal.
 */
package s1;

import com.google.android.gms.measurement.internal.zzji;

public class r1_2 {
    public static zzji e(char code) {
        return zzji.UNINITIALIZED;
    }
}
