/* Stand-in for the OpenGL image editor library's GL transition of this name: ffmpeg xfade "pixelize". */
package com.makevideo.imageeditor.transitions;

public class MosaicTransition extends AbstractTransition {
    public MosaicTransition() {
        super("pixelize");
    }
}
