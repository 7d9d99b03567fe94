/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "zoomin". */
package com.makevideo.imageeditor.transitions;

public class ZoomInCirclesTransition extends AbstractTransition {
    public ZoomInCirclesTransition() {
        super("zoomin");
    }
}
