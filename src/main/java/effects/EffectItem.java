/*
 * One entry of the editor's transition list: its name (Mix1..Mix10, E1..E65).
 */
package effects;

public final class EffectItem {
    public final String name;

    public EffectItem(String name) {
        this.name = name;
    }
}
