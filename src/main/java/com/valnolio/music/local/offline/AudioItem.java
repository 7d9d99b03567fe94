/*
 * One audio file of the device in the music picker's local tab: title, path, duration text and
 * duration.
 */
package com.valnolio.music.local.offline;

public final class AudioItem {
    public String title;
    public String path;
    public String durationText;
    public long duration;
}
