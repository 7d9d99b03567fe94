/*
 * Runs on the UI thread after a background load: kind 17 shows the device's audio files of the
 * music picker's local tab in its RecyclerView.
 */
package androidx.constraintlayout.helper.widget;

import com.google.android.material.carousel.CarouselLayoutManager;
import audio.LocalAudioAdapter;
import audio.LocalAudioFragment;

public final class UiRefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiRefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            LocalAudioFragment fragment = (LocalAudioFragment) target;
            fragment.recyclerView.setAdapter(new LocalAudioAdapter(fragment.getActivity(), fragment.audioItems));
        } else {
            // Material's carousel refreshes its keylines.
            ((CarouselLayoutManager) target).requestLayout();
        }
    }
}
