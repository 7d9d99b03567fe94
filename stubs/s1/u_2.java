/*
 * Stand-in for the minifier's name of a measurement SDK internal.
 */
package s1;

public class u_2 {
    public u_2(int kind) {
    }
}
