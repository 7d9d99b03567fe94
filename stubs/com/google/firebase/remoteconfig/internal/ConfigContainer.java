/*
 * Stand-in for Remote Config's ConfigContainer.
 */
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
