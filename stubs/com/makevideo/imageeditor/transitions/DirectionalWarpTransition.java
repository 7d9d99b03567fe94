/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "smoothleft". */
package com.makevideo.imageeditor.transitions;

public class DirectionalWarpTransition extends AbstractTransition {
    public DirectionalWarpTransition() {
        super("smoothleft");
    }
}
