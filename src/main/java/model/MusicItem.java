/*
 * One built-in theme track of the "My Music" list: its shown name, its file name on the content
 * server, whether it is already in the music folder, and its path there.
 */
package model;

public final class MusicItem {
    public final String name;
    public final String url;
    public final boolean downloaded;
    public final String path;

    public MusicItem(String name, String url, Boolean downloaded, String path) {
        this.name = name;
        this.url = url;
        this.downloaded = downloaded;
        this.path = path;
    }
}
