/*
 * Click handler for the StatusAppPermission screen; both modes do nothing while
 * ActivityChecker.isBusy() is true. Mode 0 opens AllStatus and finishes when AppUtils.hasPermissions accepts the
 * media permissions. Otherwise it builds a PermissionRequest from string resources and passes it
 * to AppUtils.requestPermissions along with the value 60. Any other mode just closes the screen.
 */
package app.helpers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.AppUtils;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.StatusAppPermission;

import app.permission.PermissionHelper;
import util.ActivityChecker;
import requests.PermissionRequest;

public final class StatusPermissionClick implements View.OnClickListener {
    public final int mode;
    public final StatusAppPermission activity;

    public StatusPermissionClick(StatusAppPermission activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // A click that arrives while the checker reports busy is dropped, not queued, so
                // the user must tap again.
                if (!ActivityChecker.isBusy()) {
                    Log.e("download ", "==");
                    String[] permissions = StatusAppPermission.mediaPermissions;
                    if (AppUtils.hasPermissions(activity, permissions)) {
                        activity.startActivity(new Intent(activity, AllStatus.class));
                        // Unlike NotificationPermissionClick, no transition animation is set here,
                        // so the default transition applies.
                        activity.finish();
                    } else {
                        PermissionHelper helper = PermissionHelper.create(activity);
                        String askText = helper.getContext().getString(R.string.rationale_askExternalStoragePermission);
                        String cancelText = helper.getContext().getString(R.string.cancel);
                        String okText = helper.getContext().getString(R.string.ok);
                        // Each text falls back when its resource lookup gives null: the rationale
                        // to the generic rationale, and the labels to the platform's android.R
                        // strings.
                        if (askText == null) {
                            askText = helper.getContext().getString(R.string.rationale_ask);
                        }
                        String positiveText = okText != null ? okText : helper.getContext().getString(android.R.string.ok);
                        String negativeText = cancelText != null ? cancelText : helper.getContext().getString(android.R.string.cancel);
                        AppUtils.requestPermissions(new PermissionRequest(helper, permissions, 60, askText, positiveText, negativeText));
                    }
                }
                return;
            default:
                // The close button obeys the same busy check as mode 0, so it too is ignored while
                // busy.
                if (!ActivityChecker.isBusy()) {
                    activity.finish();
                }
        }
    }
}
