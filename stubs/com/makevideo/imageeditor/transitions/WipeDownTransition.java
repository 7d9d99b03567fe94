/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "wipedown". */
package com.makevideo.imageeditor.transitions;

public class WipeDownTransition extends AbstractTransition {
    public WipeDownTransition() {
        super("wipedown");
    }
}
