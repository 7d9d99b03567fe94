/*
 * Stand-in for an ads SDK internal: the tagging JavaScript interface.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

public class TaggingLibraryJsInterface {
    public String getViewSignals() {
        return "";
    }
}
