/*
 * Caches the views of one row from home_categories_display and keeps a back-reference to its
 * CategoryAdapter, through which the click listener and result consumer reach the adapter's
 * context and shared progress dialog.
 */
package music.download;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final Button infoButton;
    public final Button downloadButton;
    public final TextView sizeView;

    public final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = view.findViewById(R.id.name);
        infoButton = view.findViewById(R.id.ivBtn_Info);
        downloadButton = view.findViewById(R.id.ivBtn_Download);
        sizeView = view.findViewById(R.id.size);
    }
}
