/*
 * Holds the object that a listener acts for. A grid listener casts activity to the screen it
 * expects (OfficeAnimationActivity or OfficeThemeActivity); as the whenAll continuation of the
 * Tasks helpers, activity is the list of tasks and the continuation gives their results.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import tasks.Task;
import tasks.TaskListener;

public final class ActivityRef implements TaskListener {
    public final Object activity;

    public ActivityRef(Object activity) {
        this.activity = activity;
    }

    @Override
    public Object continueWith(Task task) {
        List<Object> results = new ArrayList<>();
        for (Object each : (List<?>) activity) {
            results.add(((Task<?>) each).getResult());
        }
        return results;
    }
}
