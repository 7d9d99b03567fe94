/*
 * Asks for media access, showing a terms line with two clickable links and allow and deny buttons
 * wired to StatusPermissionClick. Permission results are passed to AppUtils.onRequestPermissionsResult with this activity,
 * which implements RationaleCallbacks and PermissionCallbacks. For request code 60, onPermissionsGranted
 * sends the user on: on API 33 and up to NotificationPermission, otherwise straight to AllStatus with a
 * fade. onPermissionsDenied reacts only when a denied
 * permission fails permissionHelper.shouldShowRationale, launching the EasyPermissions settings dialog. Otherwise
 * the screen stays up.
 */
package com.valnolio.videoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.AppUtils;

import java.util.ArrayList;
import java.util.List;

import p7.RationaleCallbacks;
import p7.PermissionCallbacks;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import helpers.PrivacyLinkClick;
import app.helpers.StatusPermissionClick;

public class StatusAppPermission extends Activity implements RationaleCallbacks, PermissionCallbacks {

    /**
     * API 33 and up asks for the three granular READ_MEDIA permissions; lower levels use external
     * storage read and write instead.
     */
    public static final String[] mediaPermissions;
    public Button allowButton,denyButton;
    public TextView privacyText;
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            mediaPermissions = new String[]{
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_IMAGES"

            };
        } else {
            mediaPermissions = new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };
        }
    }


    @Override
    public void onRationaleAccepted(int requestCode) {
        Log.e("onRationaleAccepted", "onRationaleAccepted:" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        Log.e("onRationaleDenied", "onRationaleDenied:" + requestCode);

    }

    /**
     * Other request codes only log. The API 33 branch leads to NotificationPermission, the screen
     * that holds POST_NOTIFICATIONS, before AllStatus.
     */
    @Override
    public void onPermissionsGranted(ArrayList perms, int requestCode) {
        Log.e("onPermissionsGranted", "onPermissionsGranted:" + requestCode + ":" + perms.size());
        if (requestCode == 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(StatusAppPermission.this, NotificationPermission.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            } else {
                Intent intent = new Intent(StatusAppPermission.this, AllStatus.class);
                startActivity(intent);
                overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
                finish();
            }
        }

    }

    /**
     * Nothing happens unless a denied permission fails the helper's shouldShowRationale check, so in every other
     * case this screen stays open.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        Log.e("onPermissionsDenied", "onPermissionsDenied:" + requestCode + ":" + perms.size());

        boolean somePermissionPermanentlyDenied = false;
        app.permission.PermissionHelper permissionHelper = app.permission.PermissionHelper.create(StatusAppPermission.this);
        // Stops at the first permission for which shouldShowRationale returns false. An empty list leaves the flag
        // false.
        for (String deniedPermission : (List<String>) perms) {
            if (!permissionHelper.shouldShowRationale(deniedPermission)) {
                somePermissionPermanentlyDenied = true;
                break;
            }
        }


        if (somePermissionPermanentlyDenied) {
            // All four texts start null, so each isEmpty check below passes and every one takes
            // its string resource or platform default.
            String rationale = null;
            String title = null;
            String positiveButtonText = null;
            String negativeButtonText = null;
            if (TextUtils.isEmpty(rationale)) {
                rationale = getString(R.string.rationale_ask_again);
            }
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.title_settings_dialog);
            }
            if (TextUtils.isEmpty(positiveButtonText)) {
                positiveButtonText = getString(android.R.string.ok);
            }
            if (TextUtils.isEmpty(negativeButtonText)) {
                negativeButtonText = getString(android.R.string.cancel);
            }

            // The same code 16061 is given to startActivityForResult below.
            AppSettingsDialog appSettingsDialog = new AppSettingsDialog(
                    StatusAppPermission.this,
                    rationale,
                    title,
                    positiveButtonText,
                    negativeButtonText,
                    16061
            );
            // The dialog travels inside the intent under the key extra_app_settings, to be shown
            // by AppSettingsDialogHolderActivity.
            Intent intent = new Intent(StatusAppPermission.this, AppSettingsDialogHolderActivity.class);
            intent.putExtra("extra_app_settings", appSettingsDialog);

            // Launched only through the dialog's host field when it is non-null. Otherwise nothing
            // starts.
            if (appSettingsDialog.host != null)
                appSettingsDialog.host.startActivityForResult(intent, 16061);
            return;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_act);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        privacyText = findViewById(R.id.txt_privacy);
        // The span offsets below index into this exact text. Terms of Service covers characters 32
        // to 47 and Privacy Policy 53 to 66, with ends 48 and 67 exclusive, in a string 68 long.
        // Any change to the wording must move the offsets, or the links cover the wrong words or
        // setSpan throws.
        String fulltext = "By Proceeding, you agree to the Terms of Service and Privacy Policy " ;
        SpannableString spannableString=new SpannableString(fulltext);
        // Both links use PrivacyLinkClick, distinguished by index 0 for the first and 1 for the
        // second.
        ClickableSpan clickableSpan1 = new PrivacyLinkClick(this, 0);
        ClickableSpan clickableSpan2 = new PrivacyLinkClick(this, 1);

        spannableString.setSpan(clickableSpan1, 32, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 53, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setText(spannableString);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        allowButton = findViewById(R.id.ad_allow);
        denyButton = findViewById(R.id.ad_deny);

        // Index 0 marks allow and 1 marks deny within the shared listener class.
        allowButton.setOnClickListener(new StatusPermissionClick(this, 0));
        denyButton.setOnClickListener(new StatusPermissionClick(this, 1));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw arrays and this activity, which implements RationaleCallbacks and PermissionCallbacks, are handed on unchanged.
        AppUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, StatusAppPermission.this);
    }

}
