/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "horzclose". */
package com.makevideo.imageeditor.transitions;

public class BowTieHorizontalTransition extends AbstractTransition {
    public BowTieHorizontalTransition() {
        super("horzclose");
    }
}
