/*
 * Stand-in for the Play services Tasks continuation (renamed tasks.TaskListener by the minifier):
 * turns a finished task into the next result.
 */
package tasks;

public interface TaskListener {
    Object continueWith(Task task) throws Exception;
}
