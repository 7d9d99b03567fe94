/*
 * Callback of the home screen's SDK requests. As the update-info success listener it receives the
 * store's update info; the update flow it would start reports back to AllStatus.onActivityResult
 * with request code 89. The store's update service is not part of this build, so the update task
 * always fails and this listener is not called.
 */
package app.helpers;

import android.util.Log;

import com.valnolio.videoeditor.AllStatus;

import tasks.OnSuccessListener;

public final class AllStatusSdkCallback implements OnSuccessListener<Object> {
    public final AllStatus activity;

    public AllStatusSdkCallback(AllStatus activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object updateInfo) {
        Log.e("Update", "update info " + updateInfo);
    }
}
