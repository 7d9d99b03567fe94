/*
 * Stand-in for the minifier's name of a measurement SDK internal.
 */
package s1;

public class d1_2 extends q7.b {
}
