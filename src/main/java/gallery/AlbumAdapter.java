/*
 * Shows each AlbumItem of a list as one row with its first photo as cover, its name and its photo
 * count, and reports a tapped row to an AlbumSelectListener by position. RecyclerView inflates a
 * holder per row, binds it from albums by index and sizes the list from albums.size().
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.easyphotos.models.album.entity.AlbumItem;

import java.util.ArrayList;

/** List of albums: cover, name and photo count. */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    public final Context context;
    public final ArrayList<AlbumItem> albums;
    public final AlbumSelectListener listener;

    public AlbumAdapter(Context context, ArrayList<AlbumItem> albums, AlbumSelectListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery_album, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        AlbumItem album = albums.get(position);
        holder.name.setText(album.name);
        holder.count.setText(String.valueOf(album.photos.size()));
        // Only an album with at least one photo loads a cover, taken from the uri of its first
        // photo and centre-cropped to fill the view.
        if (!album.photos.isEmpty()) {
            Glide.with(context).load(album.photos.get(0).uri).centerCrop().into(holder.cover);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so a row that has moved
            // since it was bound reports its current index; NO_POSITION, as for a row being
            // removed, sends nothing.
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) listener.onAlbumSelected(pos);
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Looks up the three views once per inflated row, so that binding does not search the layout
     * again.
     */
    public static final class AlbumHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        public AlbumHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_album_cover);
            name = view.findViewById(R.id.tv_album_name);
            count = view.findViewById(R.id.tv_album_photos_count);
        }
    }
}
