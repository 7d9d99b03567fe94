/*
 * Exposes one static two-entry int array of attribute ids for shared use.
 */
package theme;

public abstract class ThemeAttrs {
    public static final int[] attributeIds = new int[]{2130968579, 2130968580};
}
