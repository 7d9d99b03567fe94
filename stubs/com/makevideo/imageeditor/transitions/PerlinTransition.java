/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "dissolve". */
package com.makevideo.imageeditor.transitions;

public class PerlinTransition extends AbstractTransition {
    public PerlinTransition() {
        super("dissolve");
    }
}
