/*
 * Stand-in for the AppSet client interface (renamed by the minifier).
 */
package app.appset;

import tasks.Task;

public interface IdClient {
    Task fetchIdInfo();
}
