/*
 * Drag to reorder in the reshuffle grid (long press, any direction, no swipe): the photo moves to
 * its new place in the adapter's list and in both ReshuffleData lists, so the frames follow the
 * order the user sees.
 */
package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.reshuffle.ReshuffleAdapter;
import store.ReshuffleData;

public final class ReshuffleTouchCallback extends ItemTouchHelper.Callback {
    public final ReshuffleAdapter adapter;

    public ReshuffleTouchCallback(ReshuffleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        move(adapter.items, from, to);
        move(ReshuffleData.images, from, to);
        move(ReshuffleData.imagePaths, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    private static <T> void move(List<T> list, int from, int to) {
        list.add(to, list.remove(from));
    }
}
