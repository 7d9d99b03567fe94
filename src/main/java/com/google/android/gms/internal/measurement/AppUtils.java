/*
 * The app's helpers: runtime permissions (hasPermissions checks that every permission is held,
 * requestPermissions asks for the missing ones, after a rationale when the user has refused before,
 * and onRequestPermissionsResult hands a request's results to the screens' PermissionCallbacks),
 * and file, bitmap and log helpers.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import app.permission.PermissionHelper;
import p7.PermissionCallbacks;
import requests.PermissionRequest;

public final class AppUtils {

    /**
     * True for an empty array, since the loop then never runs.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sorts each permission by the result at the same index, then gives each receiver that
     * implements PermissionCallbacks the granted list and then the denied list, skipping a call
     * whose list is empty. For example, [A, B] with [GRANTED, DENIED] gives
     * onPermissionsGranted([A], code) followed by onPermissionsDenied(code, [B]).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            // Receivers that don't implement the callbacks are passed over instead of failing the
            // cast.
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(granted, requestCode);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }

    public static void requestPermissions(PermissionRequest request) {
        PermissionHelper helper = request.helper;
        String[] permissions = request.permissions;
        if (hasPermissions(helper.getContext(), permissions)) {
            // Everything is held already: the screen hears of it as a request granted in full.
            int[] grantResults = new int[permissions.length];
            // Only the helper's host is told; the system is not asked at all.
            onRequestPermissionsResult(request.requestCode, permissions, grantResults, helper.host);
            return;
        }
        // The first permission the user has refused before shows one rationale dialog covering the
        // whole set and ends the call; the system prompt comes only when none needs a rationale.
        for (String permission : permissions) {
            if (helper.shouldShowRationale(permission)) {
                helper.showRationaleDialog(request.rationale, request.positiveButtonText,
                        request.negativeButtonText, 0, request.requestCode, permissions);
                return;
            }
        }
        helper.requestPermissions(request.requestCode, permissions);
    }


    /** Empties the folder, keeping the folder itself. */
    public static void clearFolder(File folder) {
        // listFiles gives null when the path is not a folder or can't be read, so there is nothing
        // to delete.
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Emptying a subfolder first is needed because File.delete fails on a folder that
            // still has contents.
            if (file.isDirectory()) clearFolder(file);
            file.delete();
        }
    }

    /** Blurs the mutable bitmap in place (down- then up-scaled). */
    public static void blur(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Scales down to a sixteenth; Math.max keeps each side at least 1 pixel, so a 100×30
        // bitmap becomes 6×1 instead of 6×0, which createScaledBitmap would reject.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / 16), Math.max(1, h / 16), true);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        // Scaling the small copy back up with filtering smears each pixel over a 16-pixel area.
        // Drawing through a Canvas on the source needs a mutable bitmap.
        new Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(small, w, h, true), 0, 0, paint);
    }

    public static String logTag(String tag) {
        // For example, tag "Save" gives "TRuntime.Save".
        return "TRuntime." + tag;
    }

    public static void logDebug(String tag, String format, Object arg) {
        // The format is expected to take exactly one argument.
        Log.d(logTag(tag), String.format(format, arg));
    }

    public static void logError(String tag, String message, Exception e) {
        Log.e(logTag(tag), message, e);
    }
}
