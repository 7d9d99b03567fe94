/*
 * Stand-in for a Play services internal (renamed by the minifier): the wake lock wrapper.
 */
package wakelock;

public class WakeLockHolder {
    public final Object lock = new Object();
    public String tag;
    public int heldCount;

    public boolean isHeld() {
        return heldCount > 0;
    }

    public void forceRelease() {
        heldCount = 0;
    }

    public void releaseOnce() {
        if (heldCount > 0) {
            heldCount--;
        }
    }
}
