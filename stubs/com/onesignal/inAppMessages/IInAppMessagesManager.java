/*
 * Stand-in for the OneSignal push SDK's in-app messages: none are ever shown.
 */
package com.onesignal.inAppMessages;

public final class IInAppMessagesManager {
}
