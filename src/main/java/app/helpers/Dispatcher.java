/*
 * Forwards each activity result it receives to the EventHandler given at construction, by calling
 * handleResult.
 */
package app.helpers;

import results.ActivityResultData;

public final class Dispatcher {
   public final EventHandler target;

    public Dispatcher(EventHandler target) {
        this.target = target;
    }
    public final void dispatch(ActivityResultData activityResultData){
        target.handleResult(activityResultData);
    }


}
