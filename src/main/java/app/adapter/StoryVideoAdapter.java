/*
 * Lists story templates from videos and ties each row to background preloading of its video.
 * Binding a row registers a PreloadTask, keyed by video URL, in the shared PreloadManager. When
 * preloading is enabled, it also submits the task to the manager's executor. Detaching the row
 * flags a running task as cancelled and removes the entry, so preloading follows the rows on
 * screen. The make button gets a VideoItemClickListener in mode 0, which uses storyDispatcher to
 * reach the story activity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.makeapi.bean.VideoBean;

import app.client.Dispatcher;
import preload.PreloadManager;
import preload.PreloadTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import xyz.doikki.videoplayer.util.L;

public final class StoryVideoAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case the list shows no rows.
     */
    public ArrayList videos;
    public Dispatcher storyDispatcher;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.videos;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        Context context = storyViewHolder.itemView.getContext();
        VideoBean bean = (VideoBean) this.videos.get(i);
        PreloadManager manager = PreloadManager.getInstance(context);
        String videoURL = bean.getvideoURL();
        PreloadTask preloadTask = new PreloadTask();
        preloadTask.url = videoURL;
        preloadTask.position = i;
        L.i("addPreloadTask: " + i);
        manager.tasks.put(videoURL, preloadTask);
        if (manager.enabled) {
            ExecutorService executorService = manager.executor;
            // The running flag is set before submit, so this task object is handed to the executor
            // only once.
            if (!preloadTask.running) {
                preloadTask.running = true;
                executorService.submit(preloadTask);
            }
        }
        // The cover image is loaded with a white placeholder shown until it arrives.
        RequestBuilder placeholder = Glide.with(context).load(bean.getcoverURL()).placeholder(android.R.color.white);
        placeholder.into(storyViewHolder.thumbView);
        storyViewHolder.titleView.setText(bean.getId() + "");
        // onViewDetachedFromWindow later uses this stored position to find the row's video.
        storyViewHolder.position = i;
        storyViewHolder.makeButton.setOnClickListener(new VideoItemClickListener(this, storyViewHolder, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new StoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storyadapter, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        super.onViewDetachedFromWindow(storyViewHolder);
        // Relies on position still being a valid index into videos; if the list has shrunk, get
        // throws IndexOutOfBoundsException.
        VideoBean bean = (VideoBean) this.videos.get(storyViewHolder.position);
        PreloadManager manager = PreloadManager.getInstance(storyViewHolder.itemView.getContext());
        String videoURL = bean.getvideoURL();
        LinkedHashMap linkedHashMap = manager.tasks;
        PreloadTask preloadTask = (PreloadTask) linkedHashMap.get(videoURL);
        if (preloadTask != null) {
            // A running task is only flagged as cancelled; running or not, it is then removed from
            // the map, so a later bind adds a new one.
            if (preloadTask.running) {
                preloadTask.cancelled = true;
            }
            linkedHashMap.remove(videoURL);
        }
    }
}
