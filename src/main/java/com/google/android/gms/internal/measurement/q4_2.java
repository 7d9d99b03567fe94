package com.google.android.gms.internal.measurement;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.io.File;

/**
 * The app's file, bitmap and log helpers.
 */
public final class q4_2 {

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
