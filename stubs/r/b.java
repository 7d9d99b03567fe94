/*
 * Stand-in for the minifier's name of a Play services client internal (a provider).
 */
package r;

public interface b {
    Object get();
}
