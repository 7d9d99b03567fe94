/*
 * Stand-in for Remote Config's ConfigStorageClient.
 */
package com.google.firebase.remoteconfig.internal;

public class ConfigStorageClient {
    public ConfigContainer read() {
        return null;
    }
}
