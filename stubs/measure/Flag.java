/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): a flag.
 */
package measure;

public class Flag {
    private final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get(Object overrides) {
        return defaultValue;
    }
}
