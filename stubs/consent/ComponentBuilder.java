/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the form component builder.
 */
package consent;

public class ComponentBuilder {
    public ConsentComponent component;
}
