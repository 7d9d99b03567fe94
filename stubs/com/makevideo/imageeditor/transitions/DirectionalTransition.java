/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "slideleft". */
package com.makevideo.imageeditor.transitions;

public class DirectionalTransition extends AbstractTransition {
    public DirectionalTransition() {
        super("slideleft");
    }
}
