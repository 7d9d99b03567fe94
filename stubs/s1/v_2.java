/*
 * Stand-in for the minifier's name of a measurement SDK internal.
 */
package s1;

public class v_2 {
    public v_2(int kind) {
    }
}
