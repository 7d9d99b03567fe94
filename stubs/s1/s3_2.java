/*
 * Stand-in for the minifier's name of a measurement SDK internal (an event listener).
 */
package s1;

import android.os.Bundle;

public interface s3_2 {
    void zza(String origin, String name, Bundle params);
}
