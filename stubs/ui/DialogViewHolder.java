/*
 * Stand-in for datatransport's BackendFactoryProvider (renamed by the minifier): the backend
 * factory for a name.
 */
package ui;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public final class DialogViewHolder {
    public DialogViewHolder(Context context, int kind) {
    }

    public CctBackendFactory getBackendFactory(String name) {
        return "cct".equals(name) ? new CctBackendFactory() : null;
    }
}
