/*
 * Stand-in for the OpenGL image editor library's com.makevideo.imageeditor.SaveListener: what
 * IEManager.export reports, from its own background thread.
 */
package com.makevideo.imageeditor;

import java.io.File;

public class SaveListener {
    /** path is the video being written; percent runs 0-100. */
    public void onSaveProgress(String path, float percent) {
    }

    public void onSaved(File file) {
    }

    public void onSaveFailed() {
    }
}
