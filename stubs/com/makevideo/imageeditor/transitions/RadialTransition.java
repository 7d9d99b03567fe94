/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "radial". */
package com.makevideo.imageeditor.transitions;

public class RadialTransition extends AbstractTransition {
    public RadialTransition() {
        super("radial");
    }
}
