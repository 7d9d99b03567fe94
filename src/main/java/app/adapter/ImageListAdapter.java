/*
 * Shows a numbered list of photo slots from an array of file paths, where count decides how many
 * rows exist. Each row highlights the shared selected index from ReelPhotoActivity. It shows
 * either an empty placeholder slot or the image loaded by Glide. Its image, card and close button
 * get an ImageItemClickListener, which calls the PhotoSelectionHandler with the row position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;

import app.handlers.PhotoSelectionHandler;

import java.io.File;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public Context context;
    public PhotoSelectionHandler selectionHandler;
    /**
     * Must not exceed paths.length, because onBindViewHolder indexes paths directly with the row
     * position.
     */
    public int count;
    public String[] paths;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.count;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) viewHolder;
        Context context = this.context;
        // selectedIndex is static shared state, so a row shows a new highlight only when it is
        // bound again.
        if (i == ReelPhotoActivity.selectedIndex) {
            imageItemViewHolder.background.setBackground(ContextCompat.getDrawable(context, R.color.short_defalut_record_primary_color));
        } else {
            imageItemViewHolder.background.setBackground(ContextCompat.getDrawable(context, R.color.white));
        }
        final ImageView imageView = imageItemViewHolder.imageView;
        final ImageButton imageButton = imageItemViewHolder.closeButton;
        final TextView textView = imageItemViewHolder.numberText;
        // Labels are 1-based, so row 0 shows "1".
        textView.setText(String.valueOf(i + 1));
        // A placeholder entry is named after its own slot, e.g. img_3.jpg
        if (new File(paths[i]).getName().equalsIgnoreCase("img_" + i + ".jpg")) {
            // A recycled row may still hold an earlier photo, so its load is cleared first.
            Glide.with(context).clear(imageView);
            imageView.setBackground(ContextCompat.getDrawable(context, R.color.black30));
            // The close button appears only on placeholder slots.
            imageButton.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(new File(paths[i])).into(imageView);
            imageButton.setVisibility(View.GONE);
        }
        // New listeners are created on every bind, so each one captures the row's current
        // position.
        imageView.setOnClickListener(new ImageItemClickListener(this, i, 0));
        imageItemViewHolder.cardView.setOnClickListener(new ImageItemClickListener(this, i, 1));
        imageButton.setOnClickListener(new ImageItemClickListener(this, i, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_img_list_, viewGroup, false));
    }
}
