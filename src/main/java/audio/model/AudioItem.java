/*
 * One audio file of the device, as listed in "My Library": its display name and its path.
 */
package audio.model;

public final class AudioItem {
    public String name;
    public String path;
}
