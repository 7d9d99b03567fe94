/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "wipeleft". */
package com.makevideo.imageeditor.transitions;

public class WipeLeftTransition extends AbstractTransition {
    public WipeLeftTransition() {
        super("wipeleft");
    }
}
