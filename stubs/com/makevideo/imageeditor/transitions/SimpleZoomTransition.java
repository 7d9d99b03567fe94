/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "zoomin". */
package com.makevideo.imageeditor.transitions;

public class SimpleZoomTransition extends AbstractTransition {
    public SimpleZoomTransition() {
        super("zoomin");
    }
}
