/* Stand-in for the OpenGL image editor library's GL transition of this name: no xfade fits, so the default fade. */
package com.makevideo.imageeditor.transitions;

public class GlitchMemoriesTransition extends AbstractTransition {
}
