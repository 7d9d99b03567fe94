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
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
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
        int i = this.mode;
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                // The casts assume mode 0 is only built by StoryVideoAdapter with a
                // StoryViewHolder; any other pairing throws ClassCastException.
                StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
                int bindingAdapterPosition = storyViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound; the
                // click is then ignored.
                if (bindingAdapterPosition != -1) {
                    StoryVideoAdapter storyVideoAdapter = (StoryVideoAdapter) adapter;
                    Dispatcher dispatcher = storyVideoAdapter.preloadManager;
                    // The dispatcher's target is cast to StoryMakerActivity, and the row position
                    // is used directly as the index into its videoBeans list.
                    if (dispatcher != null) {
                        StoryMakerActivity storyMakerActivity = (StoryMakerActivity) dispatcher.target;
                        ArrayList arrayList = storyMakerActivity.videoBeans;
                        // Three paths share one base. With category directory D and id 42, they
                        // are D/42.zip as the zip path, D/42/output.mp4 as the check for an
                        // existing result, and D/42 as the folder handed on.
                        String str = PathResolver.categoryDir(storyMakerActivity, ((VideoBean) arrayList.get(bindingAdapterPosition)).getCategories()) + "/" + ((VideoBean) arrayList.get(bindingAdapterPosition)).getId() + ".zip";
                        File file = new File(PathResolver.categoryDir(storyMakerActivity, ((VideoBean) arrayList.get(bindingAdapterPosition)).getCategories()) + "/" + ((VideoBean) arrayList.get(bindingAdapterPosition)).getId() + "/output.mp4");
                        File file2 = new File(PathResolver.categoryDir(storyMakerActivity, ((VideoBean) arrayList.get(bindingAdapterPosition)).getCategories()) + "/" + ((VideoBean) arrayList.get(bindingAdapterPosition)).getId());
                        // When output.mp4 exists, nothing is downloaded and the folder is opened
                        // directly.
                        if (file.exists()) {
                            Intent intent = new Intent(storyMakerActivity, ReelPhotoActivity.class);
                            intent.putExtra("filepath", file2.getAbsolutePath());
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
                            boolean q = CropIntentUtils.isNetworkAvailable(storyMakerActivity);
                            // Background work is started only with a network connection; otherwise
                            // the branch below hands control back to the dispatcher.
                            if (q) {
                                if (storyMakerActivity.dialog != null) {
                                    storyMakerActivity.dialog = new Dialog(storyMakerActivity);
                                    Dialog dialog = storyMakerActivity.dialog;
                                    dialog.setCancelable(false);
                                    Dialog dialog2 = storyMakerActivity.dialog;
                                    // Feature 1 is Window.FEATURE_NO_TITLE, requested on the
                                    // dialog and its window before setContentView, because window
                                    // features must be requested before content is set.
                                    dialog2.requestWindowFeature(1);
                                    Dialog dialog3 = storyMakerActivity.dialog;
                                    Window window = dialog3.getWindow();
                                    window.requestFeature(1);
                                    Dialog dialog4 = storyMakerActivity.dialog;
                                    dialog4.setContentView(R.layout.progress_download_video);
                                    Dialog dialog5 = storyMakerActivity.dialog;
                                    Window window2 = dialog5.getWindow();
                                    window2.setBackgroundDrawable(new ColorDrawable(0));
                                    Dialog dialog6 = storyMakerActivity.dialog;
                                    dialog6.setCanceledOnTouchOutside(false);
                                    Dialog dialog7 = storyMakerActivity.dialog;
                                    storyMakerActivity.progressBar = (ProgressBar) dialog7.findViewById(R.id.progress_download_video);
                                    Dialog dialog8 = storyMakerActivity.dialog;
                                    storyMakerActivity.titleView = (TextView) dialog8.findViewById(R.id.txtpercentage);
                                    ProgressBar progressBar = storyMakerActivity.progressBar;
                                    // Progress is reset to 0 and the label to a processing text
                                    // each time the dialog is prepared.
                                    progressBar.setProgress(0);
                                    TextView textView = storyMakerActivity.titleView;
                                    textView.setText("Processing ....");
                                    Dialog dialog9 = storyMakerActivity.dialog;
                                    if (dialog9.isShowing()) {
                                        Dialog dialog10 = storyMakerActivity.dialog;
                                        dialog10.dismiss();
                                    }
                                    Dialog dialog11 = storyMakerActivity.dialog;
                                    Window window3 = dialog11.getWindow();
                                    // 17 is Gravity.CENTER; width -1 is MATCH_PARENT and height -2
                                    // is WRAP_CONTENT, so the dialog spans the screen width and
                                    // fits its content.
                                    window3.setGravity(17);
                                    window3.setLayout(-1, -2);
                                    Dialog dialog12 = storyMakerActivity.dialog;
                                    if (!dialog12.isShowing()) {
                                        Dialog dialog13 = storyMakerActivity.dialog;
                                        dialog13.show();
                                    }
                                }
                                // The callable built from the zip URL, zip path and dispatcher
                                // runs on the io scheduler, and its result is delivered on the
                                // main thread. On success ZipDownloadConsumer receives the zip
                                // path and target folder; on error ResultConsumer runs with mode
                                // 0.
                                Disposable subscribe = Observable.fromCallable(new androidx.work.impl.DownloadCallable(zipURL, str, 1, dispatcher)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZipDownloadConsumer(dispatcher, str, file2), new ResultConsumer(dispatcher, 0));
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
                AlertDialog create = builder.create();
                // The window's current attributes are copied first, so only width, margin and
                // height change.
                create.show();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window4 = create.getWindow();
                layoutParams.copyFrom(window4.getAttributes());
                // Width is compared in raw pixels against 720. For example, a 1080 px screen at
                // density 3.0 gets a 320 dp dialog, which is 960 px.
                if (Resources.getSystem().getDisplayMetrics().widthPixels >= 720) {
                    layoutParams.width = (int) (320 * Resources.getSystem().getDisplayMetrics().density);
                } else {
                    // Narrower screens use the full width (-1 is MATCH_PARENT) with a margin of 8
                    // dp as a fraction of the screen width, for example 12 / 480 at density 1.5.
                    layoutParams.width = -1;
                    layoutParams.horizontalMargin = 8 * Resources.getSystem().getDisplayMetrics().density / Resources.getSystem().getDisplayMetrics().widthPixels;
                }
                // -2 is WRAP_CONTENT, so the height follows the message and buttons.
                layoutParams.height = -2;
                Window window5 = create.getWindow();
                window5.setAttributes(layoutParams);
                return;
        }
    }
}
