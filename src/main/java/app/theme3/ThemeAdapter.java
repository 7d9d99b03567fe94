/*
 * Binds a list of ThemeItem rows to a RecyclerView, drawing each row's title and a rounded
 * thumbnail from a parallel array of drawable ids. Selection is kept in two places: the selected
 * flag on each item, which binding reads, and an int stored under "position" in SharedPreferences,
 * which holds the last selected index so that selectItem can clear it. Callers must assign
 * context, items, imageResIds, prefs and prefsEditor before the adapter is shown or an item is
 * selected.
 */
package app.theme3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valnolio.videoeditor.R;

import java.util.ArrayList;

 public final class ThemeAdapter extends RecyclerView.Adapter {
    // Thumbnail drawables, indexed by list position
    public Integer[] imageResIds;
    public Context context;
    public ArrayList<ThemeItem> items;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Moves the selection to pos. It clears the item at the stored index (0 if none is stored),
     * saves pos, marks pos and redraws every row. With one item or fewer, the stored index is left
     * alone and only pos is marked. Any exception, such as an index outside items, is printed, and
     * the list stays as it was at that point.
     */
    public final void selectItem(int pos) {

        try {
            SharedPreferences.Editor editor = prefsEditor;

            if (items.size() > 1) {
                this.items.get(prefs.getInt("position", 0)).selected = false;
                editor.putInt("position", pos);
                // commit writes synchronously, so the stored index is already current when the
                // next tap reads it.
                editor.commit();
            }
             this.items.get(pos).selected = true;

            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder row = (ThemeViewHolder) holder;

        row.titleView.setText(items.get(position).name);
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(50));

        // Both sides use the same dimension, so Glide produces a square thumbnail.
        int width = (int) context.getResources().getDimension(R.dimen._55sdp);
        int height = (int) context.getResources().getDimension(R.dimen._55sdp);
        // imageResIds must have an entry for every position in items. The image is center-cropped
        // and then given 50 px rounded corners.
        Glide.with(context).load(imageResIds[position]).apply(requestOptions).override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(row.thumbnail);

        Log.e("selection", "" + position + items.get(position).selected);

        row.background.setBackgroundResource(R.color.app_black_header);

        // Rows are recycled, so each branch sets the typeface, text colour and background on every
        // bind rather than relying on the previous one.
        if (items.get(position).selected) {
            row.titleView.setTypeface(row.titleView.getTypeface(), Typeface.BOLD);
            row.titleView.setTextColor(Color.parseColor("#fb3d68"));
            row.background.setBackgroundResource(R.color.header_text_color);

        } else {
            row.thumbnail.setBackgroundResource(R.color.trans);
            row.titleView.setTypeface(Typeface.create(row.titleView.getTypeface(), Typeface.NORMAL));
            row.titleView.setTextColor(Color.parseColor("#FFFFFF"));
            row.background.setBackgroundResource(R.color.app_black_header);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int i) {
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.row_recycle_view_list_transiition, p, false);
        ThemeViewHolder row = new ThemeViewHolder(v);
        row.titleView = (TextView) v.findViewById(R.id.text);
        row.thumbnail = (ImageView) v.findViewById(R.id.img);
        row.background = (ImageView) v.findViewById(R.id.img_bg);


        return row;
    }


}
