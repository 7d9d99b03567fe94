/*
 * Puts the effect list that VideoGenerateTask id 4 built into the editor's transition row list,
 * on the UI thread.
 */
package app.threading;

import com.valnolio.videoeditor.R;

import effects.EffectItem;

import java.util.ArrayList;

public final class MixLoader implements Runnable {
    public final VideoGenerateTask task;

    public MixLoader(VideoGenerateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ArrayList<app.theme3.ThemeItem> rows = new ArrayList<>();
        for (EffectItem item : task.activity.effectList) {
            rows.add(new app.theme3.ThemeItem(item.name));
        }
        task.activity.transitionAdapter = task.activity.bindList(R.id.transition_list, rows, 2);
    }
}
