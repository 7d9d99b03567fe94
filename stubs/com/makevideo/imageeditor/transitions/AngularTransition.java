/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "radial". */
package com.makevideo.imageeditor.transitions;

public class AngularTransition extends AbstractTransition {
    public AngularTransition() {
        super("radial");
    }
}
