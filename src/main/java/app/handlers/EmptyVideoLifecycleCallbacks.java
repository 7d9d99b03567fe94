/*
 * Video lifecycle callbacks with no overrides, so every event gets the base class's default
 * handling.
 */
package app.handlers;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {}
