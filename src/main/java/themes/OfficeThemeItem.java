/*
 * One theme of the download grid: its file name under .Themes and its position in the editor's
 * theme list, returned as "pos".
 */
package themes;

public final class OfficeThemeItem {
    public final String name;
    public final int position;

    public OfficeThemeItem(String name, int position) {
        this.name = name;
        this.position = position;
    }
}
