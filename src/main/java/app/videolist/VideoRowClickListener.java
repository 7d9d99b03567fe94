/*
 * Handles taps on one row of the video list. The card and the thumbnail both open MyPlayer on the
 * row's file path, which is read from the adapter's cursor. Any other kind shows a delete
 * confirmation dialog. Each instance keeps the adapter, row position and kind from bind time, and
 * every action runs only when ActivityChecker.isBlocked() returns false.
 */
package app.videolist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;

import app.callbacks.DialogClickListener;
import audio.picker.DialogButtonListener;
import com.google.android.gms.internal.measurement.BitmapUtils;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.mymovie.MyPlayer;
import com.valnolio.videoeditor.mymovie.OfficeListedMovie;
import util.ActivityChecker;

public final class VideoRowClickListener implements View.OnClickListener {
    // 0: card, 1: thumbnail, other: delete button
    public final int kind;
    public final VideoListAdapter adapter;
    /**
     * This is the position from when the row was bound, so a tap reads whatever row the shared
     * cursor holds at that index at tap time.
     */
    public final int position;

    public VideoRowClickListener(VideoListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // VideoListAdapter binds kinds 0, 1 and 2, and kind 2 reaches the default branch.
        switch (this.kind) {
            case 0:
                VideoListAdapter adapter = this.adapter;
                Context context = adapter.activity;

                if (!ActivityChecker.isBlocked()) {
                    Cursor cursor = adapter.cursor;
                    // The cursor is shared with onBindViewHolder, so it must be moved back to this
                    // row before reading, and its "_data" column becomes the "video_path" extra.
                    cursor.moveToPosition(this.position);
                    String videoPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    Intent intent = new Intent(context, MyPlayer.class);
                    intent.putExtra("video_path", videoPath);
                    context.startActivity(intent);
                }
                break;
            case 1:
                VideoListAdapter adapter1 = this.adapter;
                Context context1 = adapter1.activity;

                if (!ActivityChecker.isBlocked()) {
                    Cursor cursor = adapter1.cursor;
                    // These are the same steps as the card branch, so tapping the card or the
                    // thumbnail opens the same player.
                    cursor.moveToPosition(this.position);
                    String videoPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    Intent intent1 = new Intent(context1, MyPlayer.class);
                    intent1.putExtra("video_path", videoPath);
                    context1.startActivity(intent1);
                }
                break;
            default:
                OfficeListedMovie officeListedMovie = this.adapter.activity;

                // The dialog needs the activity as its context, so a null activity shows nothing.
                if (!ActivityChecker.isBlocked() && officeListedMovie != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(officeListedMovie, R.style.AppDialogTheme);

                    builder.setMessage("Are you sure to delete this video?");
                    // The OK handler receives this listener, and with it the adapter and position
                    // of the row to delete.
                    builder.setPositiveButton("OK", new DialogClickListener(this, 5));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(4));

                    AlertDialog alert = builder.create();

                    alert.show();
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                    // Size changes are made on a copy of the shown dialog window's attributes and
                    // then written back, so every other attribute is kept.
                    layoutParams.copyFrom(alert.getWindow().getAttributes());

                    // When BitmapUtils.getScreenWidth() is at least 720, the dialog is a fixed 320 dp wide, for
                    // example 640 px at density 2.0. Otherwise it fills the width and its
                    // horizontal margin is 8 dp, given as a fraction of the screen width.
                    if (BitmapUtils.getScreenWidth() >= 720) {
                        layoutParams.width = (int) (320 * Resources.getSystem().getDisplayMetrics().density);
                    } else {
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.horizontalMargin = 8 * Resources.getSystem().getDisplayMetrics().density / BitmapUtils.getScreenWidth();
                    }

                    // In both cases the height wraps the message and the buttons.
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    alert.getWindow().setAttributes(layoutParams);
                }
                break;
        }
    }
}
