/*
 * Stand-in for the minifier's name of Play services' ConnectionCallbacks
 */
package x0;

public interface h_2 {
}
