/*
 * Stand-in for a Play services internal (renamed by the minifier): a cancel listener holder.
 */
package rpc;

public class CancelListenerTask {
    public final Object lock = new Object();
    public Object listener;
}
