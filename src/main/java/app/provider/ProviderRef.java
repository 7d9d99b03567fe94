/*
 * Marker interface that adds nothing to Provider2; SingletonProvider.wrap accepts it.
 */
package app.provider;

import app.di.Provider2;

public interface ProviderRef extends Provider2 {
}
