/*
 * State of the last template download: whether one runs, its percent and whether it completed.
 */
package app.state;

public final class DownloadState {
    public static boolean inProgress;
    public static int progress;
    public static boolean done;
}
