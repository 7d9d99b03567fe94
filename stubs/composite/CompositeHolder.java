/*
 * Stand-in for a class the minifier merged from library factories: the parts it holds.
 */
package composite;

public class CompositeHolder {
    public final int kind;
    public Object player;
    public Object listener;

    public CompositeHolder(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.player = first;
        this.listener = second;
    }
}
