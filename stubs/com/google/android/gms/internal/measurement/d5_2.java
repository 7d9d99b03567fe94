/*
 * Stand-in for the minifier's name of protobuf's GeneratedExtensionRegistryLoader.
 */
package com.google.android.gms.internal.measurement;

public final class d5_2 {
}
