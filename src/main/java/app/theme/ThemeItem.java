/*
 * One list entry: its file name and whether it is selected.
 */
package app.theme;

public final class ThemeItem {
    public final String fileName;
    public boolean selected;

    public ThemeItem(String fileName) {
        this.fileName = fileName;
    }
}
