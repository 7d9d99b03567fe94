/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "wiperight". */
package com.makevideo.imageeditor.transitions;

public class WipeRightTransition extends AbstractTransition {
    public WipeRightTransition() {
        super("wiperight");
    }
}
