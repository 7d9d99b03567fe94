/*
 * Stand-in for the minifier's name of a runnable the merged callable runs.
 */
package androidx.media3.exoplayer;

public final class b implements Runnable {
    @Override
    public void run() {
    }
}
