/*
 * Stand-in for the minifier's name of a Play services client internal.
 */
package i0;

public interface a_2 {
    void d(n1.i_2 value);
}
