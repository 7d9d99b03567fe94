/*
 * Binds MediaStore video rows from a cursor into a RecyclerView, where each row shows a Glide
 * thumbnail, the display name and a duration. The cursor acts as one shared position pointer. It
 * is moved to the bound position before each read, and VideoRowClickListener moves it again when a
 * row is tapped. Both activity and cursor must be set before the list asks for items.
 */
package app.videolist;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.mymovie.OfficeListedMovie;

public final class VideoListAdapter extends RecyclerView.Adapter {
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public OfficeListedMovie activity;
    public Cursor cursor;
    public OfficeListedMovie selectedMovie;

    @Override
    public final int getItemViewType(int i) {
        // All rows use one layout, so there is a single view type.
        return 0;
    }

    @Override
    public final int getItemCount() {
        // The row count is exactly the cursor's row count, and this throws if cursor is still
        // null.
        return this.cursor.getCount();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_cardvideo_list3, parent, false);

        VideoViewHolder holder = new VideoViewHolder(view);

        holder.card = view.findViewById(R.id.cardview);
        holder.thumbnail = view.findViewById(R.id.ivVideoThumb);
        holder.title = view.findViewById(R.id.tvVideoTitle);
        holder.deleteButton = view.findViewById(R.id.ivBtnDelete);
        holder.duration = view.findViewById(R.id.tv_duaration);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder row = (VideoViewHolder) holder;

        this.cursor.moveToPosition(position);
        // The content URI is the external video collection plus the row's _id; for example, _id 42
        // appends "/42". Glide loads the thumbnail frame from it.
        Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.cursor.getLong(this.cursor.getColumnIndexOrThrow("_id")) + "");
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15));
        // This is the _50sdp dimension in pixels. override makes the thumbnail a square of that
        // size, center-cropped, with 15 px rounded corners.
        int width = (int) row.thumbnail.getResources().getDimension(R.dimen._50sdp);

        Glide.with(row.thumbnail.getContext()).load(videoUri.toString()).apply(requestOptions).override(width, width).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(row.thumbnail);
        String videoName = this.cursor.getString(this.cursor.getColumnIndexOrThrow("_display_name"));
        int durationColumn = this.cursor.getColumnIndex("duration");
        long videoDuration = this.cursor.getLong(durationColumn);
        // Converts milliseconds to HH:MM:SS, with hours not wrapped. For example, 3,725,000 ms
        // gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, which prints "01:02:05".
        String durationText = String.format("%02d:%02d:%02d", new Object[]{videoDuration / 3600000, videoDuration / 60000 % 60, videoDuration / 1000 % 60});

        // replace removes every ".mp4" in the name, not only a trailing one.
        row.title.setText("" + videoName.replace(".mp4", ""));
        row.duration.setText(durationText);
        row.thumbnail.setTag("" + position);
        row.deleteButton.setTag("" + position);
        // New listeners are made on every bind, so recycled views always carry the current
        // position: kinds 0 and 1 open the player, and 2 asks before deleting.
        row.card.setOnClickListener(new VideoRowClickListener(this, position, 0));
        row.thumbnail.setOnClickListener(new VideoRowClickListener(this, position, 1));
        row.deleteButton.setOnClickListener(new VideoRowClickListener(this, position, 2));
    }
}
