/*
 * Stand-in for a Play services internal (renamed by the minifier): a cancel listener.
 */
package rpc;

public interface CancelListener {
    void onCanceled();
}
