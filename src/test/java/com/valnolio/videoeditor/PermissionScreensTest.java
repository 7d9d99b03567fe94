/*
 * Robolectric tests of the permission screens. A granted media request moves StatusAppPermission
 * to NotificationPermission and from there home, while deny just finishes the screen. A denied
 * result with no rationale instead opens the EasyPermissions settings dialog, whose positive
 * button opens the app's system details page. Results are fed by calling
 * onRequestPermissionsResult directly with arrays built by all.
 */
package com.valnolio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import util.ActivityChecker;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {

    /**
     * Builds count copies of one result, one per requested permission; for example,
     * all(PERMISSION_GRANTED, 3) gives three grants.
     */
    private static int[] all(int result, int count) {
        int[] results = new int[count];
        java.util.Arrays.fill(results, result);
        return results;
    }

    @Before
    public void forgetEarlierTaps() {
        // The tap guard lives as long as the process, while Robolectric restarts the clock for each test.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ActivityChecker.class, "lastPassed")).clear();
    }

    @Test
    public void allowGrantedGoesToNotificationsThenHome() {
        StatusAppPermission screen = Robolectric.buildActivity(StatusAppPermission.class).setup().get();
        screen.allowButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The screen asks with request code 60, and the result below must come back with the same
        // code.
        assertEquals(60, request.requestCode);
        String[] media = StatusAppPermission.mediaPermissions;
        // Granted on the application first, so any check of the current grant state inside the
        // callback agrees with the results array.
        shadowOf(screen.getApplication()).grantPermissions(media);
        screen.onRequestPermissionsResult(60, media, all(PackageManager.PERMISSION_GRANTED, media.length));
        assertEquals(NotificationPermission.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        NotificationPermission notifications = Robolectric.buildActivity(NotificationPermission.class).setup().get();
        notifications.allowButton.performClick();
        // The notification screen asks with its own request code, 7.
        assertEquals(7, shadowOf(notifications).getLastRequestedPermission().requestCode);
        String[] post = NotificationPermission.notificationPermissions;
        notifications.onRequestPermissionsResult(7, post, all(PackageManager.PERMISSION_GRANTED, post.length));
        assertEquals(AllStatus.class.getName(), shadowOf(notifications).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denyFinishesAndPermanentDenialOpensTheSettingsDialog() {
        StatusAppPermission denied = Robolectric.buildActivity(StatusAppPermission.class).setup().get();
        // Deny finishes the screen before any permission is requested.
        denied.denyButton.performClick();
        assertTrue(denied.isFinishing());

        StatusAppPermission screen = Robolectric.buildActivity(StatusAppPermission.class).setup().get();
        String[] media = StatusAppPermission.mediaPermissions;
        // No rationale may be shown any more: the user chose "don't ask again".
        screen.onRequestPermissionsResult(60, media, all(PackageManager.PERMISSION_DENIED, media.length));
        // A permanent denial starts the settings-dialog holder for a result, with request code
        // 16061.
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(16061, settings.requestCode);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.intent.getComponent().getClassName());

        // The holder is built from that same intent, so it shows the dialog its extras describe.
        AppSettingsDialogHolderActivity holder = Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, settings.intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.rationale_ask_again), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(holder).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The details page is opened with a package: URI naming the app itself.
        assertEquals("package:" + holder.getPackageName(), opened.getDataString());
    }
}
