/*
 * Row data: a fixed display name plus a selection flag that ThemeAdapter toggles.
 */
package app.theme3;

 public final class ThemeItem {

    public final String name;

    public boolean selected;

    public ThemeItem(String name) {
        this.name = name;
    }
}
