/*
 * Stand-in for the minifier's name of a Play services client internal (RemoteCall).
 */
package y0;

public interface h_2 {
    void accept(Object client, Object completion);
}
