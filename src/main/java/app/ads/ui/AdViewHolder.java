/*
 * Holds a row's ad frame, looked up once when the holder is created so that binding code need not
 * search the view again.
 */
package app.ads.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout adFrame;

    public AdViewHolder(View itemView) {
        super(itemView);
        adFrame = itemView.findViewById(R.id.ad_frame_easy_photos);
    }

}
