/*
 * One audio file of the device in the music picker's local tab: title, path (kept in artist),
 * duration text (kept in album) and duration.
 */
package com.valnolio.music.local.offline;

public final class AudioItem {
    public String title;
    public String artist;
    public String album;
    public long duration;
}
