/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "radial". */
package com.makevideo.imageeditor.transitions;

public class PinWheelTransition extends AbstractTransition {
    public PinWheelTransition() {
        super("radial");
    }
}
