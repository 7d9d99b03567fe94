/*
 * Stand-in for the minifier's name of an ads SDK internal (an adapter status).
 */
package f0;

import com.google.android.gms.ads.initialization.AdapterStatus;

public class s_2 implements AdapterStatus {
}
