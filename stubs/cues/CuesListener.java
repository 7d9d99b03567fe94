/*
 * Stand-in for media3's cue listener (renamed by the minifier).
 */
package cues;

import androidx.media3.extractor.text.CuesWithTiming;

public interface CuesListener {
    void onCues(CuesWithTiming cues);
}
