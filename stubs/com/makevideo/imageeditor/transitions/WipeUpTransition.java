/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "wipeup". */
package com.makevideo.imageeditor.transitions;

public class WipeUpTransition extends AbstractTransition {
    public WipeUpTransition() {
        super("wipeup");
    }
}
