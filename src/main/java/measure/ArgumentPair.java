/*
 * A pair of values handed to a background job. Run with kind 14 (AllStatus's first-run copy, with
 * the default track's File first and the AllStatus second) it does the copy of
 * app.handlers.TaskRunnable case 19.
 */
package measure;

import app.handlers.TaskRunnable;

public final class ArgumentPair implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;

    public ArgumentPair(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        new TaskRunnable(this, 19).run();
    }
}
