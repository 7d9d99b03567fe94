/*
 * Single-method callback that Dispatcher calls with every activity result.
 */
package app.helpers;

import results.ActivityResultData;

public interface EventHandler {
    void handleResult(ActivityResultData data);
}
