/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "circlecrop". */
package com.makevideo.imageeditor.transitions;

public class CircleCropTransition extends AbstractTransition {
    public CircleCropTransition() {
        super("circlecrop");
    }
}
