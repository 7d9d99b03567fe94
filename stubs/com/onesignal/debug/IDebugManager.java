/*
 * Stand-in for the OneSignal push SDK's debug settings: the log level is ignored.
 */
package com.onesignal.debug;

public final class IDebugManager {
    public void setLogLevel(LogLevel level) {
    }
}
