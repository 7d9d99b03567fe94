/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the form builder holder.
 */
package consent;

public class FormManager {
    public CachingProvider config = CachingProvider.of(null);
    public CachingProvider builderProvider = CachingProvider.of(new ComponentBuilder());
}
