/*
 * Handles dialog button clicks with a branch picked by a kind code fixed at construction, casting
 * the one stored object to the type that branch needs. Kinds 3, 4 and 6 dismiss the dialog, show a
 * non-cancelable spinner on a player activity and hand the deletion to a TaskRunnable on the
 * shared background executor. Kind 5 reads the clicked row's file path and queues a
 * FileDeleteRequest, and the default removes a reshuffle item. If the stored object's type doesn't
 * match the kind, onClick throws ClassCastException.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.valnolio.videoeditor.mymovie.MyPlayer;
import com.valnolio.videoeditor.mymovie.StatusPlayer;
import com.valnolio.videoeditor.mymovie.VideoPlayer;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import app.adapter.VideoItemClickListener;
import app.reshuffle.ItemViewHolder;
import app.reshuffle.ReshuffleAdapter;
import app.threading.BackgroundExecutor;
import app.videolist.VideoListAdapter;
import app.videolist.VideoRowClickListener;

import filetasks.FileDeleteRequest;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Values 0 to 6 have their own case; any other value takes the reshuffle-removal default.
     */
    public final int kind;

    /**
     * Holds whatever the kind needs: an AtomicInteger, a zzat, a Context, a player activity, a
     * VideoRowClickListener or a VideoItemClickListener.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((AtomicInteger) target).set(which);
                return;
            case 1:
                ((zzat) target).zzb();
                return;
            // The constructor that takes an AlertDialogRunnable always selects this kind and
            // stores a Context.
            case 2:
                zzt.zzc();
                zzs.zzZ((Context) target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            case 3:
                dialog.dismiss();
                MyPlayer vp = (MyPlayer) target;
                // The spinner is kept in the activity's own field, so code outside this method can
                // reach it after onClick returns. Because setCancelable(false) is set, the user
                // can't back out of it.
                vp.progressDialog = new ProgressDialog(vp);
                vp.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                vp.progressDialog.setMessage("Deleting Video...");
                vp.progressDialog.setCancelable(false);
                vp.progressDialog.show();
                try {
                    // TaskRunnable gets this listener and case 19 and runs off the UI thread; any
                    // exception raised on submission is ignored.
                    Runnable deleteTask = new TaskRunnable(this, 19);
                    BackgroundExecutor.executor.execute(deleteTask);
                } catch (Exception ignored) {}
                return;
            case 4:
                dialog.dismiss();

                StatusPlayer sp = (StatusPlayer) target;

                // Same steps as kind 3, for StatusPlayer, with TaskRunnable case 23.
                sp.progressDialog = new ProgressDialog(sp);
                sp.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                sp.progressDialog.setMessage("Deleting Video...");
                sp.progressDialog.setCancelable(false);
                sp.progressDialog.show();

                try {
                    Runnable deleteTask = new TaskRunnable(this, 23);
                    BackgroundExecutor.executor.execute(deleteTask);
                } catch (Exception ignored) {
                }

                return;
            case 5:
                // Unlike the player kinds, this branch does not dismiss the dialog; the dialog is
                // handed to FileDeleteRequest instead.
                VideoRowClickListener holder = (VideoRowClickListener) target;
                int rowPosition = holder.position;

                VideoListAdapter listAdapter = holder.adapter;
                // The shared adapter cursor must be moved to the row before the DATA column is
                // read, and it stays on that row afterwards.
                listAdapter.cursor.moveToPosition(rowPosition);

                Cursor cursor = listAdapter.cursor;
                // Throws IllegalArgumentException if the cursor has no DATA column.
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                String path = cursor.getString(dataColumn);

                Log.e("FilePATH", "==" + path);

                File file = new File(path);
                try {
                    // FileDeleteRequest case 2 gets this listener, the File, the dialog and the
                    // raw path, and runs on the background executor.
                    Runnable fileDeleteRequest = new FileDeleteRequest(2, this, file, dialog, path);
                    BackgroundExecutor.executor.execute(fileDeleteRequest);
                } catch (Exception ignored) {
                }
                return;
            case 6:
                dialog.dismiss();
                VideoPlayer pl = (VideoPlayer) target;

                // Same steps as kind 3, for VideoPlayer, with TaskRunnable case 27.
                pl.progressDialog = new ProgressDialog(pl);
                pl.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pl.progressDialog.setMessage("Deleting Video...");
                pl.progressDialog.setCancelable(false);
                pl.progressDialog.show();

                try {
                    Runnable deleteTask = new TaskRunnable(this, 27);
                    BackgroundExecutor.executor.execute(deleteTask);
                } catch (Exception ignored) {
                }
                return;
            default:
                VideoItemClickListener clickListener = (VideoItemClickListener) target;
                ReshuffleAdapter adapter = (ReshuffleAdapter) clickListener.adapter;
                // The position is read at click time, so it reflects any items removed since the
                // row was bound.
                int position = ((ItemViewHolder) clickListener.holder).getBindingAdapterPosition();
                adapter.items.remove(position);
                // Notifying the removal at the same index lets the adapter update just that row.
                // The activity's scanTask then drops the photo from ReshuffleData and recounts.
                adapter.notifyItemRemoved(position);
                TaskRunner.execute(adapter.activity.scanTask);
                dialog.dismiss();
        }
    }

    /**
     * Selects kind 2 and keeps only the Context; the AlertDialogRunnable argument is not stored.
     */
    public DialogClickListener(AlertDialogRunnable runnable, Context context) {
        this(context, 2);
    }
}
