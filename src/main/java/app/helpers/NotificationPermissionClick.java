/*
 * Click handler for the NotificationPermission screen, where mode picks one of two permission
 * sets. When AppUtils.hasPermissions accepts the activity and that set, it opens AllStatus with a slide animation
 * and finishes the current screen. Otherwise mode 0 builds a PermissionRequest from string
 * resources and passes it to AppUtils.requestPermissions along with the value 7, while any other mode just closes the
 * screen.
 */
package app.helpers;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.AppUtils;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.NotificationPermission;
import com.valnolio.videoeditor.R;

import app.permission.PermissionHelper;
import requests.PermissionRequest;

public final class NotificationPermissionClick implements View.OnClickListener {
    public final int mode;
    public final NotificationPermission activity;

    /**
     * Mode 0 uses notificationPermissions; every other value uses mediaPermissions and never shows
     * a prompt.
     */
    public NotificationPermissionClick(NotificationPermission activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String[] permissions = NotificationPermission.notificationPermissions;
                if (AppUtils.hasPermissions(activity, permissions)) {
                    activity.startActivity(new Intent(activity, AllStatus.class));
                    // The transition is set right after startActivity so the slide animations
                    // apply to this switch; finish then removes the permission screen from the
                    // back stack.
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    activity.finish();
                } else {
                    PermissionHelper helper = PermissionHelper.create(activity);
                    String askText =helper.getContext().getString(R.string.rationale_askExternalStoragePermission);
                    String cancelText = helper.getContext().getString(R.string.cancel);
                    String okText = helper.getContext().getString(R.string.ok);
                    // If the specific rationale text comes back null, the generic one is used
                    // instead; the ok and cancel labels fall back in the same way to the
                    // platform's android.R strings.
                    if (askText == null) {
                        askText = helper.getContext().getString(R.string.rationale_ask);
                    }
                    String positiveText = okText != null ? okText :helper.getContext().getString(android.R.string.ok);
                    String negativeText = cancelText != null ? cancelText : helper.getContext().getString(android.R.string.cancel);
                    // The same permissions array that failed the check is passed on, so the dialog
                    // request covers exactly that set.
                    AppUtils.requestPermissions(new PermissionRequest(helper, permissions, 7, askText, positiveText, negativeText));
                }
                return;
            default:
                String[] mediaPermissions = NotificationPermission.mediaPermissions;
                if (AppUtils.hasPermissions(activity, mediaPermissions)){
                    activity.startActivity(new Intent(activity, AllStatus.class));
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    activity.finish();
                } else {
                    // When AppUtils.hasPermissions does not accept the media permissions, this mode closes the
                    // screen without asking.
                    activity.finish();
                }
        }
    }
}
