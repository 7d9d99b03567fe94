/*
 * Stand-in for kotlinx.coroutines' Symbol (renamed by the minifier): a named marker value.
 */
package symbol;

public final class NamedSymbol {
    public final String name;

    public NamedSymbol(String name, int kind) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
