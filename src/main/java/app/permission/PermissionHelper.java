/*
 * Base for permission helpers: keeps the host object and declares the request, rationale and
 * dialog operations that subclasses implement per host type, while create builds the matching
 * Activity helper.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PermissionHost;
import app.core.PermissionManager;
import app.core.PermissionState;
import app.core.PermissionTarget;
import app.launch.ActivityLauncher;
import app.result.ResultRegistry;
import com.google.android.gms.common.internal.Preconditions;

public abstract class PermissionHelper implements PermissionTarget {

  public final Object host;

  public PermissionHelper(PermissionHost host) {
    // Only this constructor rejects a null host; the Activity constructor stores whatever it
    // receives.
    Preconditions.checkNotNull(host);
    this.host = host;
  }

  public PermissionHelper(Activity host) {
    this.host = host;
  }

  public abstract void requestPermissions(int requestCode, String... permissions);

  public abstract boolean shouldShowRationale(String permission);

  public abstract void showRationaleDialog(
      String rationaleMsg,
      String positiveButton,
      String negativeButton,
      int theme,
      int requestCode,
      String... permissions);

  public abstract Context getContext();

  public void refreshPermissionState() {
    // host must be a PermissionHost here; a helper built from a plain Activity fails this cast
    // unless that Activity also is one.
    final PermissionState state = ((PermissionHost) host).manager;
    PermissionHost.checkInitialized(state);
    state.refresh();
  }

  /**
   * An AppCompatActivity gets kind 1, so its rationale uses the support fragment manager; every
   * other Activity gets kind 0.
   */
  public static PermissionHelper create(Activity activity) {
    return activity instanceof AppCompatActivity
        ? new ActivityPermissionHelper(
            (AppCompatActivity) activity,
            1)
        : new ActivityPermissionHelper(
            activity,
            0);
  }

  @Override
  public PermissionManager getManager() {
    throw null;
  }

  @Override
  public PermissionState getState() {
    throw null;
  }

  @Override
  public ResultRegistry getRegistry() {
    throw null;
  }

  @Override
  public Context getAppContext() {
    throw null;
  }

  @Override
  public ActivityLauncher getLauncher() {
    throw null;
  }
}
