/*
 * The producer side of an update request: the request completes task with its result or error.
 */
package taskapi;

import tasks.TaskImpl;

public final class CompletionSource {
    public final TaskImpl task = new TaskImpl();
}
