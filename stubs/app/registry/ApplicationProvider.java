/*
 * Stand-in for a datatransport Dagger factory (renamed by the minifier): the shared instance.
 */
package app.registry;

import app.provider.ProviderRef;

public final class ApplicationProvider implements ProviderRef {
    public static final ApplicationProvider instance = new ApplicationProvider();

    @Override
    public Object get() {
        return null;
    }
}
