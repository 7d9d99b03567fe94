/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "squeezev". */
package com.makevideo.imageeditor.transitions;

public class SqueezeTransition extends AbstractTransition {
    public SqueezeTransition() {
        super("squeezev");
    }
}
