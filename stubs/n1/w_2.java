/*
 * Stand-in for the minifier's name of a Play services client internal (a Dagger-style factory piece).
 */
package n1;

public class w_2 {
    public static final v_2 b = new v_2();
}
