/*
 * Runtime-permission helpers: j checks that every permission is held, m asks for the missing ones
 * (after a rationale when the user has refused before), and l hands a request's results to the
 * screens' p7.c callbacks. The file, bitmap and log helpers follow (c, f, i, e, g).
 */
package com.google.android.gms.internal.measurement;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import java.io.File;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import androidx.core.content.ContextCompat;
import app.permission.PermissionHelper;
import java.io.File;
import java.util.ArrayList;
import p7.c;
import requests.DialogActionClick;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import java.io.File;

public final class q4_2 {

    public static boolean j(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void l(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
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
            if (!(receiver instanceof c)) {
                continue;
            }
            if (!granted.isEmpty()) {
                ((c) receiver).e(granted, requestCode);
            }
            if (!denied.isEmpty()) {
                ((c) receiver).c(requestCode, denied);
            }
        }
    }

    public static void m(DialogActionClick request) {
        PermissionHelper helper = request.helper;
        String[] permissions = request.permissions;
        if (j(helper.getContext(), permissions)) {
            // Everything is held already: the screen hears of it as a request granted in full.
            int[] grantResults = new int[permissions.length];
            l(request.requestCode, permissions, grantResults, helper.host);
            return;
        }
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
    public static void c(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) c(file);
            file.delete();
        }
    }

    /** Blurs the mutable bitmap in place (down- then up-scaled). */
    public static void f(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / 16), Math.max(1, h / 16), true);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        new Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(small, w, h, true), 0, 0, paint);
    }

    public static String i(String tag) {
        return "TRuntime." + tag;
    }

    public static void e(String tag, String format, Object arg) {
        Log.d(i(tag), String.format(format, arg));
    }

    public static void g(String tag, String message, Exception e) {
        Log.e(i(tag), message, e);
    }
}
