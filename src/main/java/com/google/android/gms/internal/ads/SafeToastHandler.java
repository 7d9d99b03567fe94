/*
 * Handler put in place of a toast's own handler (StoryPageChangeListener, API 25): it hands each
 * message to the original handler and drops the BadTokenException that a toast whose window is
 * already gone throws there.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

public final class SafeToastHandler extends Handler {
    public Handler original;

    @Override
    public final void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        original.handleMessage(msg);
    }
}
