/*
 * Click handler for rows of the music lists, chosen by action: 0 is a CategoryViewHolder row tap,
 * 1 is that row's download button, and any other value treats the holder as an AudioViewHolder.
 * Row taps select the local file in AudioActivity when it exists and otherwise click the row's
 * download button, which for category rows reaches the action-1 branch. That branch shows a
 * non-cancelable progress dialog stored on the adapter. It then runs a callable on the IO
 * scheduler and hands the outcome to DownloadResultConsumer on the main thread, keeping the
 * subscription in the adapter's CompositeDisposable.
 */
package music.download;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import audio.AudioViewHolder;

import com.valnolio.music.AudioActivity;
import com.valnolio.music.local.offline.AudioItem;
import com.valnolio.music.online.categories.CatItem;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;

import future.utils.DismissTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import util.ActivityChecker;

/**
 * data must be a CatItem for actions 0 and 1 and an AudioItem otherwise, and holder must match the
 * action, or the casts in onClick throw ClassCastException.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final String path;
    public final Object data;
    public final int action;

    public CategoryClickListener(
            RecyclerView.ViewHolder holder,
            String path,
            Object data,
            int action) {
        this.action = action;
        this.holder = holder;
        this.path = path;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // default is written first but case 0 and case 1 still match first; only other action
        // values reach default.
        switch (action) {
            default:
                AudioViewHolder holder2 = (AudioViewHolder) holder;
                // When ActivityChecker.isBlocked() returns true the tap does nothing.
                if (!ActivityChecker.isBlocked()) {
                    String path2 = path;
                    if (new File(path2).exists()) {
                        // NO_POSITION means the holder is no longer bound to an adapter item, so
                        // no selection is made.
                        if (holder2.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            FragmentActivity activity = holder2.adapter.activity;
                            if (activity instanceof AudioActivity) {
                                ((AudioActivity) activity).selectAudio(path2, ((AudioItem) data).title, "");
                            }
                        }
                    } else {
                        // Missing file: delegates to whatever listener the download button carries
                        // instead of downloading here.
                        holder2.downloadButton.performClick();
                    }
                }
                break;
            case 0:
                CategoryViewHolder holder1 = (CategoryViewHolder) this.holder;
                if (!ActivityChecker.isBlocked()) {
                    String path2 = path;
                    if (new File(path2).exists()) {
                        if (holder1.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            Context context = holder1.adapter.context;
                            if (context instanceof AudioActivity) {
                                AudioActivity activity = (AudioActivity) context;
                                CatItem cat = (CatItem) data;
                                activity.selectAudio(path2, cat.title, cat.copyright);
                            }
                        }
                    } else {
                        holder1.downloadButton.performClick();
                    }
                }
                break;
            case 1:
                CatItem cat = (CatItem) data;
                CategoryViewHolder holder = (CategoryViewHolder) this.holder;
                String path = this.path;
                // An existing file makes this click a no-op, so a repeat click after a finished
                // download starts nothing.
                if (!new File(path).exists()) {
                    // The URL is the buildmusic result followed by author, '/', link; author "pop"
                    // and link "a.mp3" append "pop/a.mp3". The same pair forms the local path in
                    // CategoryAdapter.onBindViewHolder.
                    String getUrl = DashboardManager.buildmusic("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD") + cat.author + "/" + cat.link;
                    CategoryAdapter myAdapter = holder.adapter;

                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            myAdapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo can return null when no network is active; that and a
                    // disconnected network both take the offline branch.
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                        // The dialog and its views live on the adapter, not the listener, so
                        // DownloadResultConsumer can reach and dismiss it through holder.adapter;
                        // each new download replaces the reference.
                        myAdapter.progressDialog = new Dialog(holder.itemView.getContext());
                        myAdapter.progressDialog.setCancelable(false);
                        myAdapter.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        myAdapter.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        myAdapter.progressDialog.setContentView(R.layout.progress_dialog);
                        myAdapter.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        myAdapter.progressDialog.setCanceledOnTouchOutside(false);
                        myAdapter.progressBar = myAdapter.progressDialog.findViewById(R.id.progress_download_video);
                        if (myAdapter.progressDialog.isShowing()) {
                            myAdapter.progressDialog.dismiss();
                        }
                        myAdapter.percentageText =
                                myAdapter.progressDialog.findViewById(R.id.txtpercentage);

                        // Progress starts at 0 and the label is fixed text; nothing in this
                        // listener updates them during the transfer.
                        myAdapter.progressBar.setProgress(0);
                        myAdapter.percentageText.setText("Downloading Music...");
                        Window window = myAdapter.progressDialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        if (!myAdapter.progressDialog.isShowing()) {
                            myAdapter.progressDialog.show();
                        }
                        // fromCallable runs the callable on an IO thread; consumer mode 0 receives
                        // its String result and mode 1 any thrown error, both on the main thread.
                        Disposable disposable = Observable.fromCallable(new androidx.work.impl.DownloadCallable(getUrl, path, 2, this))
                                .subscribeOn(Schedulers.io()) // Move the download operation to the IO scheduler
                                .observeOn(AndroidSchedulers.mainThread()) // Observe on the main thread for UI updates
                                .subscribe(
                                        new DownloadResultConsumer(this, 0),
                                        new DownloadResultConsumer(this, 1));

                        // Kept with the adapter's other subscriptions so all of them can be
                        // disposed together.
                        myAdapter.disposables.add(disposable);

                    } else {

                        // Offline: no dialog is shown; a DismissTask is posted to the clicked view
                        // instead.
                        if (v != null) {
                            v.post(new DismissTask(
                                    this,
                                    v,
                                    17,
                                    false
                            ));
                        }

                    }
                    break;
                } else {
                    break;
                }
        }
    }
}
