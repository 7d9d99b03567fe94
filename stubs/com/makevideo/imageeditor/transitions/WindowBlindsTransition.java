/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "vdslice". */
package com.makevideo.imageeditor.transitions;

public class WindowBlindsTransition extends AbstractTransition {
    public WindowBlindsTransition() {
        super("vdslice");
    }
}
