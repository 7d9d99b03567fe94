/*
 * One cell of the reshuffle grid: the photo and its delete button.
 */
package app.reshuffle;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View deleteButton;

    public ItemViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_reshuffle_image);
        deleteButton = itemView.findViewById(R.id.iv_reshuffle_delete);
    }
}
