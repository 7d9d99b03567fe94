/*
 * Stand-in for an ads SDK internal: the overlay event reporter.
 */
package com.google.android.gms.ads.internal.overlay;

import java.util.Map;

public class zzy {
    public String a;
    public Object b;
    public boolean e;

    public void b(String event, Map params) {
    }
}
