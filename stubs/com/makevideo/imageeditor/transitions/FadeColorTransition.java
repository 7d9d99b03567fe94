/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "fadeblack". */
package com.makevideo.imageeditor.transitions;

public class FadeColorTransition extends AbstractTransition {
    public FadeColorTransition() {
        super("fadeblack");
    }
}
