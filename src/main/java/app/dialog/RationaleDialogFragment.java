/*
 * The rationale shown before a permission request when the user has refused before. Accepting tells
 * the host (RationaleCallbacks) and asks again; refusing tells the host and reports the permissions as denied (PermissionCallbacks).
 * Its arguments come from ActivityPermissionHelper.showRationaleDialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Arrays;

import app.permission.PermissionHelper;
import p7.RationaleCallbacks;
import p7.PermissionCallbacks;

/**
 * Builds a dialog from the fragment arguments that can be closed only through its two buttons.
 * Each button tells the host through the callback interfaces it implements, and skips any it does
 * not. build is static so the compat fragment can share it.
 */
public class RationaleDialogFragment extends DialogFragment {
    public boolean showing;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no cancel path, back or an outside touch cannot close the dialog without reporting
        // a choice.
        setCancelable(false);
        return build(getActivity(), getArguments());
    }

    static Dialog build(Activity host, Bundle args) {
        // A missing int key reads as 0 and a missing string or array as null, so the keys must
        // match those the caller writes.
        int requestCode = args.getInt("requestCode");
        String[] permissions = args.getStringArray("permissions");
        return new AlertDialog.Builder(host, args.getInt("theme"))
                .setCancelable(false)
                .setMessage(args.getString("rationaleMsg"))
                .setPositiveButton(args.getString("positiveButton"), (dialog, which) -> {
                    if (host instanceof RationaleCallbacks) {
                        ((RationaleCallbacks) host).onRationaleAccepted(requestCode);
                    }
                    // Permissions are requested again even when the host implements neither
                    // callback.
                    PermissionHelper.create(host).requestPermissions(requestCode, permissions);
                })
                .setNegativeButton(args.getString("negativeButton"), (dialog, which) -> {
                    if (host instanceof RationaleCallbacks) {
                        ((RationaleCallbacks) host).onRationaleDenied(requestCode);
                    }
                    // Refusing reports every requested permission as denied, as one list.
                    if (host instanceof PermissionCallbacks) {
                        ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(permissions));
                    }
                })
                .create();
    }
}
