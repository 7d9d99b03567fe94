/*
 * Stand-in for the minifier's name of Play services' OnConnectionFailedListener
 */
package x0;

public interface i_2 {
}
