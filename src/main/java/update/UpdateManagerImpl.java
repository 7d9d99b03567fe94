/*
 * The update manager: the update service it talks to and the context whose package it asks about.
 */
package update;

import android.content.Context;

public final class UpdateManagerImpl implements UpdateManager {
    public final Context context;
    public final UpdateService service;

    public UpdateManagerImpl(Context context, UpdateService service) {
        this.context = context;
        this.service = service;
    }
}
