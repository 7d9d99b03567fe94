/*
 * Binds a list of ThemeItem entries to grid rows that show a rounded thumbnail, a selection
 * highlight and a download marker. onCreateViewHolder inflates a row and wires the holder's image
 * views. onBindViewHolder loads thumbnails[i] with Glide and shows the marker only when the item's
 * folder is missing from the animation directory. selectItem moves the single selected flag,
 * stores the index in prefs and redraws every row. The public fields items, thumbnails, prefs,
 * prefsEditor and mContext must all be set before the list is shown.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valnolio.videoeditor.R;

import app.threading.StoragePaths;

import java.io.File;
import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter {
    /**
     * Static and overwritten on every bind of a non-"none" item, so it holds the path of the last
     * row bound, not of the selected item.
     */
    public static String lastBoundPath;
    public ArrayList<ThemeItem> items;
    public Context mContext;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Read by the same position as items, so it must have at least as many entries as items.
     */
    public Integer[] thumbnails;

    /**
     * The old selection is found through the index stored under "animationposition", which
     * defaults to 0. Any exception, such as an index outside items, is caught and printed, and the
     * list is then not redrawn.
     */
    public final void selectItem(int i) {
        try {
            // With one item or fewer, the flag is set but the stored index is left unchanged.
            if (this.items.size() > 1) {
                this.items.get(this.prefs.getInt("animationposition", 0)).selected = false;
                this.prefsEditor.putInt("animationposition", i);
                // commit writes synchronously, so the next lookup in prefs already sees the new
                // index.
                this.prefsEditor.commit();
            }
            this.items.get(i).selected = true;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThemeViewHolder thumbnailHolder = (ThemeViewHolder) viewHolder;
        RequestOptions transform = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(50));
        // The resource dimension is converted to whole pixels and used for both sides, so Glide
        // decodes a square bitmap at row size.
        int dimension = (int) this.mContext.getResources().getDimension(R.dimen._60sdp);
        Glide.with(this.mContext).load(this.thumbnails[i]).apply(transform).override(dimension, dimension).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(thumbnailHolder.thumbnail);
        ((TextView) thumbnailHolder.itemView.findViewById(R.id.text)).setText(this.items.get(i).fileName);
        // The "none" entry has no folder, so it never shows the download marker.
        if (this.items.get(i).fileName.equals("none")) {
            thumbnailHolder.downloadIcon.setVisibility(View.GONE);
        } else {
            lastBoundPath = StoragePaths.getAnimationDirPath(this.mContext) + this.items.get(i).fileName;
            // The marker shows only while no directory exists at the item's path.
            if (new File(lastBoundPath).isDirectory()) {
                thumbnailHolder.downloadIcon.setVisibility(View.GONE);
            } else {
                thumbnailHolder.downloadIcon.setVisibility(View.VISIBLE);
            }
        }
        thumbnailHolder.background.setBackgroundResource(R.color.app_black_header);
        // A selected row gets the highlight colour and returns early. An unselected row also
        // clears the thumbnail background, which matters for recycled views.
        if (this.items.get(i).selected) {
            thumbnailHolder.background.setBackgroundResource(R.color.header_text_color);
            return;
        }
        thumbnailHolder.thumbnail.setBackgroundResource(R.color.trans);
        thumbnailHolder.background.setBackgroundResource(R.color.app_black_header);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_recycle_view_theme, viewGroup, false);
        ThemeViewHolder holder = new ThemeViewHolder(itemView);
        TextView label = itemView.findViewById(R.id.text);
        holder.thumbnail = itemView.findViewById(R.id.img);
        holder.downloadIcon = itemView.findViewById(R.id.download);
        holder.background = itemView.findViewById(R.id.img_bg);
        return holder;
    }
}
