/*
 * Holds the views of one story row: a ReelSDKView player with its title and thumbnail, a container
 * and the make-video button.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.storymaker.widget.component.ReelSDKView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public final Button makeButton;
    /**
     * The bound adapter position, written in onBindViewHolder and read when the view is detached
     * to find its video again.
     */
    public int position;
    public final ImageView thumbView;
    public final TextView titleView;
    public final ReelSDKView videoView;
    public final FrameLayout container;

    public StoryViewHolder(View itemView) {
        super(itemView);
        ReelSDKView reelSDKView = (ReelSDKView) itemView.findViewById(R.id.tiktok_View);
        this.videoView = reelSDKView;
        // Title and thumbnail are looked up inside the player view rather than the whole row.
        this.titleView = (TextView) reelSDKView.findViewById(R.id.tv_title);
        this.thumbView = (ImageView) reelSDKView.findViewById(R.id.iv_thumb);
        this.container = (FrameLayout) itemView.findViewById(R.id.container);
        this.makeButton = (Button) itemView.findViewById(R.id.btn_makevideo);
        // Tagging the row with its holder lets code that has only the item view get this holder
        // back.
        itemView.setTag(this);
    }
}
