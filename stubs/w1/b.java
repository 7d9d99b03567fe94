/*
 * Stand-in for the minifier's name of a Play services client internal (Tasks' Continuation).
 */
package w1;

import tasks.Task;

public interface b {
    Object c(Task task);
}
