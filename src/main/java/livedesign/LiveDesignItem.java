/*
 * One entry of the editor's animation list: the live design's folder name, or "none".
 */
package livedesign;

public final class LiveDesignItem {
    public final String fileName;

    public LiveDesignItem(String fileName) {
        this.fileName = fileName;
    }
}
