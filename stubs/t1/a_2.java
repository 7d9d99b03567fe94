/*
 * Stand-in for the minifier's name of Play services' SignInOptions
 */
package t1;

public class a_2 {
}
