/*
 * Shows a screen with allow and skip buttons and moves the user on to AllStatus once a permission
 * request settles. Permission results go to AppUtils.onRequestPermissionsResult together with this activity, which implements
 * RationaleCallbacks and PermissionCallbacks. onPermissionsGranted moves on only for request code 7.
 * onPermissionsDenied and the back button branch on AppUtils.hasPermissions over
 * mediaPermissions, either just finishing or opening AllStatus with the same slide transition
 * before finishing.
 */
package com.valnolio.videoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.internal.measurement.AppUtils;

import java.util.ArrayList;
import java.util.List;

import p7.RationaleCallbacks;
import p7.PermissionCallbacks;

import app.helpers.NotificationPermissionClick;

public class NotificationPermission extends Activity implements RationaleCallbacks, PermissionCallbacks {

    /**
     * Fixed once per process by the static block. On API 33 and up it holds only
     * POST_NOTIFICATIONS, which exists only there. Below that it repeats the two storage
     * permissions of mediaPermissions.
     */
    public static final String[] notificationPermissions;
    /**
     * onPermissionsDenied and onBackPressed test this set, not notificationPermissions.
     */
    public static final String[] mediaPermissions;
    public Button allowButton, skipButton;
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            notificationPermissions = new String[]{
                    "android.permission.POST_NOTIFICATIONS"

            };
            mediaPermissions = new String[]{
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_IMAGES"
            };

        } else {
            notificationPermissions = new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };
            mediaPermissions = new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };
        }
    }
    /**
     * Only logs the request code; a below does the same and neither navigates.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
        Log.e("onRationaleAccepted", "onRationaleAccepted:" + requestCode);
    }
    @Override
    public void onRationaleDenied(int requestCode) {
        Log.e("NotificationPermission", "onRationaleDenied:" + requestCode);

    }
    /**
     * Any request code other than 7 only logs and leaves this screen open.
     */
    @Override
    public void onPermissionsGranted(ArrayList perms, int requestCode) {
        Log.e("onPermissionsGranted", "onPermissionsGranted:" + requestCode + ":" + perms.size());
        if (requestCode == 7) {
            Intent intent = new Intent(NotificationPermission.this, AllStatus.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }

    }

    /**
     * The outcome ignores which permissions were denied: a false AppUtils.hasPermissions over mediaPermissions only
     * closes this screen, and true opens AllStatus as onPermissionsGranted does.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        Log.e("Not onPermissionsDenied", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        if (!AppUtils.hasPermissions(NotificationPermission.this, mediaPermissions)) {
            finish();
        } else {
            Intent intent = new Intent(NotificationPermission.this, AllStatus.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();

        }
    }

    /**
     * The default back handling runs first, then the same AppUtils.hasPermissions check as in onPermissionsDenied picks the route.
     */
    @Override
    public void  onBackPressed()
    {
        super.onBackPressed();
        if (!AppUtils.hasPermissions(NotificationPermission.this, mediaPermissions)) {
            finish();
        } else {
            Intent intent = new Intent(NotificationPermission.this, AllStatus.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificationpermission);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        allowButton = findViewById(R.id.ad_allow);
        skipButton = findViewById(R.id.ad_skip);

        // One listener class serves both buttons, told apart by index 0 for allow and 1 for skip.
        allowButton.setOnClickListener(new NotificationPermissionClick(this, 0));
        skipButton.setOnClickListener(new NotificationPermissionClick(this, 1));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, NotificationPermission.this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
