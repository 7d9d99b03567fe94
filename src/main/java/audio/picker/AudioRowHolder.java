/*
 * Holds a row's child views so a reused row needs no repeated findViewById lookups.
 */
package audio.picker;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AudioRowHolder {
    public TextView nameView;
    public LinearLayout cellLayout;
    public ImageButton downloadButton;
}
