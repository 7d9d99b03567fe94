/*
 * Ad listener that only logs load failures, showing the error's domain, code and message. Every
 * other callback keeps AdListener's default.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

public final class AdLoadFailureLogger extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("error", "==" + String.format(Locale.getDefault(), "domain: %s, code: %d, message: %s", 
                error.getDomain(), error.getCode(), error.getMessage()));          
    }
}
