/*
 * Stand-in for the minifier's name of a Play services client internal (a Dagger-style factory piece).
 */
package n1;

public interface c0 {
    Object zza();
}
