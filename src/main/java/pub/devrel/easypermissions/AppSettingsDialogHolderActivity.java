/*
 * Shows the AppSettingsDialog from its intent. The positive button opens this app's page in the
 * system settings, where the user can grant the permission; the negative button or the return from
 * settings finishes with that result for the screen that asked.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public class AppSettingsDialogHolderActivity extends Activity {
    public static final int SETTINGS_REQUEST_CODE = 7534;
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettingsDialog settings = getIntent().getParcelableExtra("extra_app_settings");
        dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(settings.title)
                .setMessage(settings.rationale)
                .setPositiveButton(settings.positiveButtonText, (d, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                })
                .setNegativeButton(settings.negativeButtonText, (d, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
