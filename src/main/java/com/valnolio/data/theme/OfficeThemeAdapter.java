/*
 * Grid rows of the theme screen: a thumbnail and the name per theme, with the download marker shown while the
 * theme's picture is not yet under .Themes.
 */
package com.valnolio.data.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;

import java.io.File;
import java.util.ArrayList;

import app.theme.ThemeViewHolder;
import app.threading.StoragePaths;
import themes.OfficeThemeItem;

/**
 * Binds the theme list it is given, inflating one row layout for every item.
 */
public final class OfficeThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {
    /**
     * The same list object the owner passes in, not a copy, so the owner's changes show after a
     * notify.
     */
    public final ArrayList<OfficeThemeItem> items;

    public OfficeThemeAdapter(ArrayList<OfficeThemeItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        // The picture's presence under the themes folder is checked on each bind, so a rebind
        // after a download hides the marker. The name is appended directly, so the folder path
        // must end with a separator.
        File theme = new File(StoragePaths.getThemesDirPath(holder.itemView.getContext()) + items.get(position).name);
        holder.downloadIcon.setVisibility(theme.exists() ? View.GONE : View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.text)).setText(items.get(position).name);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycle_view_theme, parent, false);
        ThemeViewHolder holder = new ThemeViewHolder(itemView);
        holder.thumbnail = itemView.findViewById(R.id.img);
        holder.downloadIcon = itemView.findViewById(R.id.download);
        holder.background = itemView.findViewById(R.id.img_bg);
        // Every row starts with the same placeholder, and binding never changes it.
        holder.thumbnail.setImageResource(R.drawable.office_theme_thumb);
        return holder;
    }
}
