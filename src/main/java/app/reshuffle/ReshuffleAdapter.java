/*
 * The reshuffle grid's photos, in slideshow order. It shows its own copy of ReshuffleData.images:
 * a drag (ReshuffleTouchCallback) moves the photo in both, a confirmed delete (DialogClickListener
 * kind 7) removes it here and the activity's scanTask removes it from ReshuffleData.
 */
package app.reshuffle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnolio.reshufflepic.ReshuffleActivity;
import com.valnolio.reshufflepic.object.ImageSelect;
import com.valnolio.videoeditor.R;

import java.util.ArrayList;

import app.adapter.VideoItemClickListener;
import store.ReshuffleData;

public final class ReshuffleAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final ReshuffleActivity activity;
    public final ArrayList<ImageSelect> items;

    public ReshuffleAdapter(ReshuffleActivity activity) {
        this.activity = activity;
        this.items = new ArrayList<>(ReshuffleData.images);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.reshuffle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Glide.with(activity).load(items.get(position).uri).centerCrop().into(holder.imageView);
        holder.deleteButton.setOnClickListener(new VideoItemClickListener(this, holder, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
