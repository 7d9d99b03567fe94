/*
 * Rows of the local tab; a tap selects the file (its path is kept in AudioItem.path).
 */
package audio;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.music.local.offline.AudioItem;
import com.valnolio.videoeditor.R;

import java.util.List;

import music.download.CategoryClickListener;

public final class LocalAudioAdapter extends RecyclerView.Adapter<AudioViewHolder> {
    public final FragmentActivity activity;
    /**
     * Held by reference, not copied, so the row count follows whatever the list holds when the
     * list asks.
     */
    public final List<AudioItem> items;

    public LocalAudioAdapter(FragmentActivity activity, List<AudioItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new AudioViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_local_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        AudioItem item = items.get(position);
        holder.nameView.setText(item.title);
        // A new listener is set on each bind because holders are recycled; reusing the old one
        // would select the file of the row the holder showed before. Kind 2 gets the path and the
        // item.
        holder.itemView.setOnClickListener(new CategoryClickListener(holder, item.path, item, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
