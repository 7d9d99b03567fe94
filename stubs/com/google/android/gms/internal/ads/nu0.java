/*
 * Stand-in for the minifier's name of an ads SDK internal: a handler.
 */
package com.google.android.gms.internal.ads;

public class nu0 {
}
