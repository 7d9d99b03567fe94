/*
 * Stand-in for the minifier's name of a Play services client internal (Tasks' OnCompleteListener).
 */
package w1;

import tasks.Task;

public interface d {
    void onComplete(Task task);
}
