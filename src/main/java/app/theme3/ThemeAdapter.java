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
import com.bumptech.glide.RequestBuilder;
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
                ThemeItem posi = this.items.get(prefs.getInt("position", 0));
                posi.selected = false;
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
        ThemeViewHolder e = ((ThemeViewHolder) holder);

        e.titleView.setText(items.get(position).name);
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(50));

        // Both sides use the same dimension, so Glide produces a square thumbnail.
        int getWidth = (int) context.getResources().getDimension(R.dimen._55sdp);
        int getHeight = (int) context.getResources().getDimension(R.dimen._55sdp);
        // imageResIds must have an entry for every position in items. The image is center-cropped
        // and then given 50 px rounded corners.
        RequestBuilder requestBuilder = Glide.with(context).load(imageResIds[position]).apply(requestOptions).override(getWidth, getHeight)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(((ThemeViewHolder) holder).thumbnail);

        Log.e("selection", "" + position + items.get(position).selected);

        e.background.setBackgroundResource(R.color.app_black_header);

        // Rows are recycled, so each branch sets the typeface, text colour and background on every
        // bind rather than relying on the previous one.
        if (items.get(position).selected) {
            e.titleView.setTypeface(e.titleView.getTypeface(), Typeface.BOLD);
            e.titleView.setTextColor(Color.parseColor("#fb3d68"));
            e.background.setBackgroundResource(R.color.header_text_color);

        } else {
            e.thumbnail.setBackgroundResource(R.color.trans);
            e.titleView.setTypeface(Typeface.create(e.titleView.getTypeface(), Typeface.NORMAL));
            e.titleView.setTextColor(Color.parseColor("#FFFFFF"));
            e.background.setBackgroundResource(R.color.app_black_header);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int i) {
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.row_recycle_view_list_transiition, p, false);
        ThemeViewHolder e = new ThemeViewHolder(v);
        e.titleView = (TextView) v.findViewById(R.id.text);
        e.thumbnail = (ImageView) v.findViewById(R.id.img);
        e.background = (ImageView) v.findViewById(R.id.img_bg);


        return e;
    }


}
