/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "horzopen". */
package com.makevideo.imageeditor.transitions;

public class DoorWayTransition extends AbstractTransition {
    public DoorWayTransition() {
        super("horzopen");
    }
}
