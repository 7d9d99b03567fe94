/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "distance". */
package com.makevideo.imageeditor.transitions;

public class ColorDistanceTransition extends AbstractTransition {
    public ColorDistanceTransition() {
        super("distance");
    }
}
