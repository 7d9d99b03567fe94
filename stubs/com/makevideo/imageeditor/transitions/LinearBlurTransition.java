/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "hblur". */
package com.makevideo.imageeditor.transitions;

public class LinearBlurTransition extends AbstractTransition {
    public LinearBlurTransition() {
        super("hblur");
    }
}
