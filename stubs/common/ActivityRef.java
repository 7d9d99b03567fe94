/*
 * Stand-in for the Play services Tasks whenAllSuccess continuation (renamed by the minifier):
 * gives the results of the listed tasks.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import tasks.Task;
import tasks.TaskListener;

public final class ActivityRef implements TaskListener {
    private final List<? extends Task<?>> tasks;

    public ActivityRef(List<? extends Task<?>> tasks) {
        this.tasks = tasks;
    }

    @Override
    public Object continueWith(Task task) {
        List<Object> results = new ArrayList<>();
        for (Task<?> each : tasks) {
            results.add(each.getResult());
        }
        return results;
    }
}
