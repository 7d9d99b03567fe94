/*
 * Stand-in for Firebase Performance's URL instrumentation (not rebuilt here): the connection and the
 * stream are the plain ones, nothing is measured.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
