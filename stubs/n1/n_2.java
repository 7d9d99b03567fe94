/*
 * Stand-in for the minifier's name of a Play services client internal (a Dagger-style factory piece).
 */
package n1;

import android.app.Application;

public class n_2 {
    public n_2(Application application) {
    }
}
