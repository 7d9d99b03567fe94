/*
 * Stand-in for the minifier's name of a consent SDK request (the form request with its listener).
 */
package androidx.media3.exoplayer.analytics;

public final class a_2 {
    public Object e;
    public Object f;
}
