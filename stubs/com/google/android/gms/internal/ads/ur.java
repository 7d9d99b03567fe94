/*
 * Stand-in for the minifier's name of an ads SDK creator interface.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface ur extends IInterface {
}
