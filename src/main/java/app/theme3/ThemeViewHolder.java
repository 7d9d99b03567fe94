/*
 * Holds one row's thumbnail, background and title views, which ThemeAdapter.onCreateViewHolder
 * looks up once and assigns after construction.
 */
package app.theme3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

 public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView background;
      public TextView titleView;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }
}
