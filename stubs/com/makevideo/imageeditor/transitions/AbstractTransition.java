/*
 * Stand-in for the OpenGL image editor library's com.makevideo.imageeditor.transitions.AbstractTransition
 * (a GL shader transition): here only the name of the ffmpeg xfade transition that IEManager uses
 * for it, "fade" where none fits.
 */
package com.makevideo.imageeditor.transitions;

public abstract class AbstractTransition {
    public final String xfadeName;

    protected AbstractTransition() {
        this("fade");
    }

    protected AbstractTransition(String xfadeName) {
        this.xfadeName = xfadeName;
    }
}
