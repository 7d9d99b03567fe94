/*
 * Stand-in for an ads SDK internal: the preference listener registry.
 */
package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;

public class zzbz {
    public final ArrayList b = new ArrayList();
}
