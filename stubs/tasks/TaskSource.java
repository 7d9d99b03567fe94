/*
 * Stand-in for the Play services Tasks success continuation (renamed tasks.TaskSource by the
 * minifier): maps a result to the next task.
 */
package tasks;

public interface TaskSource {
    Task then(Object result) throws Exception;
}
