/*
 * Stand-in for the consent SDK's internal error record.
 */
package com.google.android.gms.internal.consent_sdk;

import results.ActivityResultData;

public class zzg {
    public final int code;
    public final String message;

    public zzg(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ActivityResultData a() {
        return new ActivityResultData(code, message);
    }
}
