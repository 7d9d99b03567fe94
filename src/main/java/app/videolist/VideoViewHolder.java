/*
 * Holds the five views of one video row; the constructor sets none of them, so they stay null
 * until VideoListAdapter.onCreateViewHolder fills them in.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public ImageButton deleteButton;
    public CardView card;
    public TextView duration;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
