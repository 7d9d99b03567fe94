/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "circleopen". */
package com.makevideo.imageeditor.transitions;

public class CircleOpenTransition extends AbstractTransition {
    public CircleOpenTransition() {
        super("circleopen");
    }
}
