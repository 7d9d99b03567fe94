/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "dissolve". */
package com.makevideo.imageeditor.transitions;

public class RandomSquaresTransition extends AbstractTransition {
    public RandomSquaresTransition() {
        super("dissolve");
    }
}
