/*
 * Stand-in for the minifier's name of kotlinx.serialization's JsonPrimitive base.
 */
package com.google.android.gms.internal.ads;

public class n61 {
}
