/*
 * Shows each Photo of a list as a centre-cropped grid cell and reports a tapped cell to a
 * PhotoClickListener by position. When the selected list is set, it is read at bind time to number
 * each picked cell. The adapter never changes selected itself, so a caller that edits it must
 * rebind the rows to refresh the numbers.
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
import com.valnolio.videoeditor.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Grid of photos. When selected is set, each picked photo shows its place in that list.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    public final Context context;
    public final ArrayList<Photo> photos;
    public final PhotoClickListener listener;
    public ArrayList<Photo> selected;

    public PhotoAdapter(Context context, ArrayList<Photo> photos, PhotoClickListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        Glide.with(context).load(photos.get(position).uri).centerCrop().into(holder.image);
        // indexOf compares photos with equals. A photo at index 2 of selected shows 3, while a
        // photo missing from selected, or a null selected, gives -1 and hides the number.
        int number = selected == null ? -1 : selected.indexOf(photos.get(position));
        holder.number.setVisibility(number < 0 ? View.GONE : View.VISIBLE);
        holder.number.setText(String.valueOf(number + 1));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and a detached row's NO_POSITION is dropped.
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) listener.onPhotoClick(pos);
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView number;

        public PhotoHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_photo);
            number = view.findViewById(R.id.tv_selector);
        }
    }
}
