/*
 * Stand-in for the minifier's name of a Play services client internal.
 */
package c3;

public interface e {
    void b(c conf);
}
