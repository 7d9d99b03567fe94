/*
 * Stand-in for the minifier's name of protobuf's ExtensionRegistryLite.
 */
package com.google.android.gms.internal.measurement;

public class e5_2 {
}
