/*
 * Caches the views of one image list row, looked up once from the inflated item layout so that
 * binding does not search again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageButton closeButton;
    public final LinearLayout background;
    public final ImageView imageView;
    public final TextView numberText;

    public ImageItemViewHolder(View itemView) {
        super(itemView);
        // The item layout must contain all five ids; a missing one leaves its field null, and
        // binding then fails on it.
        this.imageView = (ImageView) itemView.findViewById(R.id.gallery);
        this.cardView = (CardView) itemView.findViewById(R.id.cardview_image);
        this.closeButton = (ImageButton) itemView.findViewById(R.id.gallery_closeBtn);
        this.background = (LinearLayout) itemView.findViewById(R.id.lnr_bg);
        this.numberText = (TextView) itemView.findViewById(R.id.txt_number);
    }
}
