/*
 * Puts the live-design list that VideoGenerateTask id 1 built into the editor's animation row
 * list, on the UI thread.
 */
package app.threading;

import com.valnolio.videoeditor.R;

import livedesign.LiveDesignItem;

import java.util.ArrayList;

public final class LiveDesignLoader implements Runnable {
    public final VideoGenerateTask task;

    public LiveDesignLoader(VideoGenerateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ArrayList<app.theme3.ThemeItem> rows = new ArrayList<>();
        for (LiveDesignItem item : task.activity.liveDesignList) {
            rows.add(new app.theme3.ThemeItem(item.fileName));
        }
        task.activity.animationAdapter = task.activity.bindList(R.id.animation_list, rows, 1);
    }
}
