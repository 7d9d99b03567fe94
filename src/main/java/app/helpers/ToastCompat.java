/*
 * Holds reflective handles to Toast's internal mTN field and to that field's mHandler, both looked
 * up once when the class loads.
 */
package app.helpers;

import android.os.Build;
import android.widget.Toast;

import java.lang.reflect.Field;

public abstract class ToastCompat {
    public static Toast toast;
    public static final Field tnField;
    public static final Field handlerField;

    // Reflective handles to the toast's internal handler, looked up on API 25 only
    static {
        Field tn = null;
        Field handler = null;
        // On every other API level, or if a lookup throws, both handles stay null, so code that
        // reads them must check for null first.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                tn = Toast.class.getDeclaredField("mTN");
                tn.setAccessible(true);
                handler = tn.getType().getDeclaredField("mHandler");
                handler.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        handlerField = handler;
        tnField = tn;
    }
}
