/*
 * Handles clicks in two adapters, chosen by mode. Mode 0 is the story row's make button. It finds
 * the selected template's folder under its category and opens ReelPhotoActivity when an extracted
 * output.mp4 already exists. Otherwise it pauses playback and, when online, runs a background task
 * on the zip with a progress dialog. Any other mode is the reshuffle list's delete button: it
 * saves the row on the activity and asks for confirmation in a dialog sized to the screen.
 */
package app.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.reshufflepic.ReshuffleActivity;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.makeapi.bean.VideoBean;
import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;
import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.client.Dispatcher;
import store.ReshuffleData;
import app.handlers.ResultConsumer;
import app.handlers.TaskRunnable;
import app.handlers.ZipDownloadConsumer;
import app.callbacks.DialogClickListener;
import app.helpers.ServiceFactory;
import app.launch.ActivityLauncher;
import app.reshuffle.ItemViewHolder;
import app.reshuffle.ReshuffleAdapter;
import app.state.DownloadState;
import audio.picker.DialogButtonListener;
import storage.PathResolver;
import picker.CropIntentUtils;

import java.io.File;
import java.util.ArrayList;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int mode;

    public VideoItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (this.mode) {
            case 0:
                // The casts assume mode 0 is only built by StoryVideoAdapter with a
                // StoryViewHolder; any other pairing throws ClassCastException.
                StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
                int bindingAdapterPosition = storyViewHolder.getBindingAdapterPosition();
                // NO_POSITION is returned when the holder is no longer bound; the click is then
                // ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    StoryVideoAdapter storyVideoAdapter = (StoryVideoAdapter) adapter;
                    Dispatcher dispatcher = storyVideoAdapter.storyDispatcher;
                    // The dispatcher's target is cast to StoryMakerActivity, and the row position
                    // is used directly as the index into its videoBeans list.
                    if (dispatcher != null) {
                        StoryMakerActivity storyMakerActivity = (StoryMakerActivity) dispatcher.target;
                        ArrayList arrayList = storyMakerActivity.videoBeans;
                        // Three paths share one base. With category directory D and id 42, they
                        // are D/42.zip as the zip path, D/42/output.mp4 as the check for an
                        // existing result, and D/42 as the folder handed on.
                        String zipPath = PathResolver.categoryDir(storyMakerActivity, ((VideoBean) arrayList.get(bindingAdapterPosition)).getCategories()) + "/" + ((VideoBean) arrayList.get(bindingAdapterPosition)).getId() + ".zip";
                        File outputFile = new File(PathResolver.categoryDir(storyMakerActivity, ((VideoBean) arrayList.get(bindingAdapterPosition)).getCategories()) + "/" + ((VideoBean) arrayList.get(bindingAdapterPosition)).getId() + "/output.mp4");
                        File folder = new File(PathResolver.categoryDir(storyMakerActivity, ((VideoBean) arrayList.get(bindingAdapterPosition)).getCategories()) + "/" + ((VideoBean) arrayList.get(bindingAdapterPosition)).getId());
                        // When output.mp4 exists, nothing is downloaded and the folder is opened
                        // directly.
                        if (outputFile.exists()) {
                            Intent intent = new Intent(storyMakerActivity, ReelPhotoActivity.class);
                            intent.putExtra("filepath", folder.getAbsolutePath());
                            intent.putExtra("title", "Download");
                            ActivityLauncher.register(storyMakerActivity, ServiceFactory.getInstance());
                            // The shared download state is set to finished at 100 percent before
                            // the next activity starts.
                            DownloadState.inProgress = false;
                            DownloadState.progress = 100;
                            DownloadState.done = true;
                            storyMakerActivity.startActivity(intent);
                        } else {
                            // Playback is paused before the work starts, so the preview does not
                            // keep playing behind the dialog.
                            BaseVideoView baseVideoView = storyMakerActivity.videoView;
                            if (baseVideoView != null) {
                                baseVideoView.pause();
                            }
                            String zipURL = ((VideoBean) arrayList.get(bindingAdapterPosition)).getzipURL();
                            // Background work is started only with a network connection; otherwise
                            // the branch below hands control back to the dispatcher.
                            if (CropIntentUtils.isNetworkAvailable(storyMakerActivity)) {
                                if (storyMakerActivity.dialog != null) {
                                    storyMakerActivity.dialog = new Dialog(storyMakerActivity);
                                    storyMakerActivity.dialog.setCancelable(false);
                                    // No title is requested on the dialog and its window before
                                    // setContentView, because window features must be requested
                                    // before content is set.
                                    storyMakerActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    storyMakerActivity.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                    storyMakerActivity.dialog.setContentView(R.layout.progress_download_video);
                                    storyMakerActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    storyMakerActivity.dialog.setCanceledOnTouchOutside(false);
                                    storyMakerActivity.progressBar = (ProgressBar) storyMakerActivity.dialog.findViewById(R.id.progress_download_video);
                                    storyMakerActivity.titleView = (TextView) storyMakerActivity.dialog.findViewById(R.id.txtpercentage);
                                    // Progress is reset to 0 and the label to a processing text
                                    // each time the dialog is prepared.
                                    storyMakerActivity.progressBar.setProgress(0);
                                    storyMakerActivity.titleView.setText("Processing ....");
                                    if (storyMakerActivity.dialog.isShowing()) {
                                        storyMakerActivity.dialog.dismiss();
                                    }
                                    Window window = storyMakerActivity.dialog.getWindow();
                                    // The dialog is centred, spans the screen width and fits its
                                    // content.
                                    window.setGravity(Gravity.CENTER);
                                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    if (!storyMakerActivity.dialog.isShowing()) {
                                        storyMakerActivity.dialog.show();
                                    }
                                }
                                // The callable built from the zip URL, zip path and dispatcher
                                // runs on the io scheduler, and its result is delivered on the
                                // main thread. On success ZipDownloadConsumer receives the zip
                                // path and target folder; on error ResultConsumer runs with mode
                                // 0.
                                Disposable subscribe = Observable.fromCallable(new androidx.work.impl.DownloadCallable(zipURL, zipPath, 1, dispatcher)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZipDownloadConsumer(dispatcher, zipPath, folder), new ResultConsumer(dispatcher, 0));
                                // The subscription is kept in the activity's disposables, so it
                                // can be disposed along with the activity's other work.
                                storyMakerActivity.disposables.add(subscribe);
                            } else {
                                Log.e("===", "=No Internet Connection=");
                                View frameLayout = storyMakerActivity.frameLayout;
                                if (frameLayout != null) {
                                    // Posting defers the dispatcher's task to the main thread
                                    // after this click returns; nothing runs if the frame layout
                                    // is null.
                                    frameLayout.post(new TaskRunnable(dispatcher, 0));
                                }
                            }
                        }
                    }
                }
                return;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                itemViewHolder.getBindingAdapterPosition();
                ArrayList arrayList2 = ReshuffleData.images;
                ReshuffleAdapter reshuffleAdapter = (ReshuffleAdapter) adapter;
                ReshuffleActivity reshuffleActivity = reshuffleAdapter.activity;
                // The row position is saved on the activity before the dialog opens, because the
                // user confirms only after this method has returned.
                reshuffleActivity.pendingTasks = itemViewHolder.getBindingAdapterPosition();
                AlertDialog.Builder builder = new AlertDialog.Builder(reshuffleActivity, R.style.AppDialogTheme);
                builder.setMessage("Delete this Photo?");
                builder.setPositiveButton("OK", new DialogClickListener(this, 7));
                builder.setNegativeButton("Cancel", new DialogButtonListener(7));
                AlertDialog dialog = builder.create();
                // The window's current attributes are copied first, so only width, margin and
                // height change.
                dialog.show();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Width is compared in raw pixels against 720. For example, a 1080 px screen at
                // density 3.0 gets a 320 dp dialog, which is 960 px.
                if (Resources.getSystem().getDisplayMetrics().widthPixels >= 720) {
                    layoutParams.width = (int) (320 * Resources.getSystem().getDisplayMetrics().density);
                } else {
                    // Narrower screens use the full width with a margin of 8 dp as a fraction of
                    // the screen width, for example 12 / 480 at density 1.5.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.horizontalMargin = 8 * Resources.getSystem().getDisplayMetrics().density / Resources.getSystem().getDisplayMetrics().widthPixels;
                }
                // The height follows the message and buttons.
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(layoutParams);
                return;
        }
    }
}
