/*
 * Marker interface that adds nothing to Provider2; ScopedProvider implements it.
 */
package app.injection;

import app.di.Provider2;

public interface InjectableProvider extends Provider2 {
}
