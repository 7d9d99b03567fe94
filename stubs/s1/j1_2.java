/*
 * Stand-in for the minifier's name of a measurement SDK internal (the scion).
 */
package s1;

public class j1_2 {
    public p0 n;
    public Object v;

    public static void l(p0 logger) {
    }
}
