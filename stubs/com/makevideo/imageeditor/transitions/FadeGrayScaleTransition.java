/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "fadegrays". */
package com.makevideo.imageeditor.transitions;

public class FadeGrayScaleTransition extends AbstractTransition {
    public FadeGrayScaleTransition() {
        super("fadegrays");
    }
}
