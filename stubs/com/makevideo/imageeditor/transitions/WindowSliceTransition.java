/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "hlslice". */
package com.makevideo.imageeditor.transitions;

public class WindowSliceTransition extends AbstractTransition {
    public WindowSliceTransition() {
        super("hlslice");
    }
}
