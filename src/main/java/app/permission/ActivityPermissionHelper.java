/*
 * Carries out runtime-permission requests for an Activity host. Requests and rationale checks go
 * through ActivityCompat, and the rationale dialog is a framework DialogFragment for kind 0 or a
 * support-library one for any other kind; PermissionHelper.create picks the kind from the host's
 * class. The dialog receives its arguments in a Bundle keyed by parameter name, and a dialog
 * already attached under the matching tag stops a new one from being shown.
 */
package app.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.dialog.RationaleDialogFragment;
import app.dialog.RationaleDialogFragmentCompat;

public final class ActivityPermissionHelper extends PermissionHelper {

  // 0 for a plain Activity, 1 for an AppCompatActivity
  public final int kind;

  public ActivityPermissionHelper(Activity host, int kind) {
    super(host);
    this.kind = kind;
  }

  @Override
  public void requestPermissions(int requestCode, String... permissions) {
    // Both kinds make the same ActivityCompat call, so kind only matters for the rationale dialog.
    switch (kind) {
      case 0:
        ActivityCompat.requestPermissions(
            (Activity) host, permissions, requestCode);
        break;
      default:
        ActivityCompat.requestPermissions(
            (Activity) host, permissions, requestCode);
        break;
    }
  }

  @Override
  public boolean shouldShowRationale(String permission) {
    switch (kind) {
      case 0:
        return ActivityCompat
            .shouldShowRequestPermissionRationale((Activity) host, permission);
      default:
        return ActivityCompat
            .shouldShowRequestPermissionRationale((Activity) host, permission);
    }
  }

  @Override
  public void showRationaleDialog(
      String rationaleMsg,
      String positiveButton,
      String negativeButton,
      int theme,
      int requestCode,
      String... permissions) {
    switch (kind) {
      case 0:
        android.app.FragmentManager fm = ((Activity) host).getFragmentManager();
        // A dialog already attached under this tag is left in place instead of stacking a second
        // copy.
        if (fm.findFragmentByTag("RationaleDialogFragment")
            instanceof RationaleDialogFragment) {
          android.util.Log.d("ActPermissionHelper", "Found existing fragment, not showing rationale.");
        } else {
          RationaleDialogFragment fragment = new RationaleDialogFragment();
          android.os.Bundle args = new android.os.Bundle();
          args.putString("positiveButton", positiveButton);
          args.putString("negativeButton", negativeButton);
          args.putString("rationaleMsg", rationaleMsg);
          args.putInt("theme", theme);
          args.putInt("requestCode", requestCode);
          args.putStringArray("permissions", permissions);
          fragment.setArguments(args);
          // Check if state has already been saved before calling show() [Android O+]
          if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !fm.isStateSaved())
              && !fragment.showing) {
            // isStateSaved exists on the framework manager only from API 26, so older releases
            // skip the check; calling show() after state is saved throws IllegalStateException.
            fragment.show(fm, "RationaleDialogFragment");
          }
        }
        break;
      // Any non-zero kind casts host to AppCompatActivity, so it must only be used with one, as
      // create arranges.
      default:
        androidx.fragment.app.FragmentManager fmC =
            ((AppCompatActivity) host).getSupportFragmentManager();
        if (fmC.findFragmentByTag("RationaleDialogFragmentCompat")
            instanceof RationaleDialogFragmentCompat) {
          Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
        } else {
          RationaleDialogFragmentCompat fragment = new RationaleDialogFragmentCompat();
          Bundle args = new Bundle();
          args.putString("positiveButton", positiveButton);
          args.putString("negativeButton", negativeButton);
          args.putString("rationaleMsg", rationaleMsg);
          args.putInt("theme", theme);
          args.putInt("requestCode", requestCode);
          args.putStringArray("permissions", permissions);
          fragment.setArguments(args);
          // Check if state has already been saved before calling show()
          if (!fmC.isStateSaved()) {
            // The support manager has isStateSaved on every API level, so no version check is
            // needed.
            fragment.show(fmC, "RationaleDialogFragmentCompat");
          }
        }
        break;
    }
  }

  @Override
  public Context getContext() {
    // Every host is an Activity, so it is returned directly as the Context.
    switch (kind) {
      case 0:
        return (Context) host;
      default:
        return (Context) host;
    }
  }
}
