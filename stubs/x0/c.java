/*
 * Stand-in for the minifier's name of Play services' Api.Client
 */
package x0;

public interface c {
}
