/*
 * Stand-in for datatransport's generated Dagger component (renamed by the minifier): the providers
 * PackageInfoProvider wires up.
 */
package app.registry;

import appcontext.ContextHolder;

import app.delegate.ProviderDelegate;
import app.di.Provider2;

public final class ComponentRegistry {
    public Provider2 applicationProvider;
    public Provider2 dialogProvider;
    public Provider2 launcherProvider;
    public Provider2 dialogHolderProvider;
    public Provider2 matchResultProvider;
    public ContextHolder contextHolder;
    public ProviderDelegate delegateProvider;
}
