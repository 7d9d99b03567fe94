/*
 * Stand-in for a consent SDK internal (renamed by the minifier): an instance factory.
 */
package consent;

public class FixedInstance {
    public final Object instance;

    public FixedInstance(Object instance) {
        this.instance = instance;
    }
}
