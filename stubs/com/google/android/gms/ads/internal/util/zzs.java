/*
 * Stand-in for an ads SDK internal: the ads utilities (dialogs, intents, URI handling).
 */
package com.google.android.gms.ads.internal.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.nu0;

import java.util.concurrent.atomic.AtomicReference;

public class zzs {
    public static final nu0 zza = new nu0();
    public final AtomicReference<Object> c_2 = new AtomicReference<>();

    public static Object zzU(Uri uri) {
        return null;
    }

    public static AlertDialog.Builder zzO(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static void zzY(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void zzZ(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
