/*
 * Log helper of the update client: messages are tagged with the component name and logged under
 * "PlayCore".
 */
package core;

import android.util.Log;

import java.util.Locale;

public final class UpdateLogger {
    public final String tag;

    public UpdateLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + String.format(Locale.US, message, args);
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }
}
