/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "circleclose". */
package com.makevideo.imageeditor.transitions;

public class CircleTransition extends AbstractTransition {
    public CircleTransition() {
        super("circleclose");
    }
}
