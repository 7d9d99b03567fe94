/*
 * One entry of the editor's theme list: the theme's file name, or "none".
 */
package themes;

public final class ThemeItem {
    public final String fileName;

    public ThemeItem(String fileName) {
        this.fileName = fileName;
    }
}
