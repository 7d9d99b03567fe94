/*
 * One animation of the download grid: its folder name under .Animation and its position in the
 * editor's animation list, returned as "pos".
 */
package animations;

public final class OfficeAnimationItem {
    public final String name;
    public final int position;

    public OfficeAnimationItem(String name, int position) {
        this.name = name;
        this.position = position;
    }
}
