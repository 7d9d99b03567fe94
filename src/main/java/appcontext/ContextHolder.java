/*
 * Holds the application context that the in-app update component is built from.
 */
package appcontext;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, boolean unused) {
        this.context = context;
    }
}
