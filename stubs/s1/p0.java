/*
 * Stand-in for the minifier's name of a measurement SDK internal (the logger and its levels).
 */
package s1;

public class p0 {
    public n0_2 x, r, n, s, y, u, v, t, w;
}
