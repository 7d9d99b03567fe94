/*
 * Stand-in for the minifier's name of a Play services client internal.
 */
package x4;

import c3.c;

public class g {
    public void a(c conf) {
    }
}
