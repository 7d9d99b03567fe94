/*
 * Stand-in for a consent SDK internal (renamed by the minifier): a memoizing provider.
 */
package consent;

public class CachingProvider {
    private final Object source;
    private Object value;

    public CachingProvider(Object source) {
        this.source = source;
    }

    public static CachingProvider of(Object source) {
        return new CachingProvider(source);
    }

    public synchronized Object get() {
        if (value == null) {
            value = source instanceof CachingProvider ? ((CachingProvider) source).get() : source;
        }
        return value;
    }
}
