/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "vertclose". */
package com.makevideo.imageeditor.transitions;

public class BowTieVerticalTransition extends AbstractTransition {
    public BowTieVerticalTransition() {
        super("vertclose");
    }
}
