/*
 * Stand-in for the AppSet features holder (renamed by the minifier).
 */
package app.appset;

import com.google.android.gms.common.Feature;

public class IdFeatures {
    public static final Feature ID_FEATURE = new Feature("app_set_id", 1L);
}
