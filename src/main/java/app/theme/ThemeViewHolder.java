/*
 * Row holder whose three views the constructor leaves null; ThemeAdapter.onCreateViewHolder
 * assigns them after inflating the row.
 */
package app.theme;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView background;
    public View downloadIcon;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }
}
