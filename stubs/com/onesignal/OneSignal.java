/*
 * Stand-in for the OneSignal push SDK (push services are not rebuilt here): initialization does nothing,
 * no notification or in-app message is ever delivered.
 */
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.IDebugManager;
import com.onesignal.inAppMessages.IInAppMessagesManager;

public final class OneSignal {
    private static final IDebugManager debug = new IDebugManager();
    private static final IInAppMessagesManager inAppMessages = new IInAppMessagesManager();

    public static IDebugManager getDebug() {
        return debug;
    }

    public static void initWithContext(Context context, String id) {
    }

    public static IInAppMessagesManager getInAppMessages() {
        return inAppMessages;
    }
}
