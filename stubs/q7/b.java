/*
 * Stand-in for the minifier's name of a measurement SDK internal (a holder of the scion).
 */
package q7;

public class b {
    public Object b_2;
}
