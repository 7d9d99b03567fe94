/*
 * Puts the theme list that VideoGenerateTask id 0 built into the editor's theme row list, on the
 * UI thread.
 */
package app.threading;

import com.valnolio.videoeditor.R;

import themes.ThemeItem;

import java.util.ArrayList;

public final class ThemeLoader implements Runnable {
    public final VideoGenerateTask task;

    public ThemeLoader(VideoGenerateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ArrayList<app.theme3.ThemeItem> rows = new ArrayList<>();
        for (ThemeItem item : task.activity.themeList) {
            rows.add(new app.theme3.ThemeItem(item.fileName));
        }
        task.activity.themeAdapter = task.activity.bindList(R.id.theme_list, rows, 0);
    }
}
