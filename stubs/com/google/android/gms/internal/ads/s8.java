/*
 * Stand-in for the minifier's name of an ads SDK internal: a network response.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public class s8 {
    public byte[] b;
    public Map c;
}
