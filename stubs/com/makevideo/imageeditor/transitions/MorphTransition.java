/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "dissolve". */
package com.makevideo.imageeditor.transitions;

public class MorphTransition extends AbstractTransition {
    public MorphTransition() {
        super("dissolve");
    }
}
