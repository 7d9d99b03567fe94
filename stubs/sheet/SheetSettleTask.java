/*
 * Stand-in for Material's BottomSheetBehavior settle runnable (renamed by the minifier).
 */
package sheet;

public class SheetSettleTask implements Runnable {
    public Object behavior;
    public boolean settling;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }

    @Override
    public void run() {
    }
}
