/*
 * Wraps a ProviderRef so its value is built once and shared. wrap installs the UNINITIALIZED
 * sentinel and the factory, and get() performs double-checked locking, dropping the factory after
 * the first success.
 */
package app.provider;

import app.di.Provider2;

public final class SingletonProvider implements Provider2 {
  public static final Object UNINITIALIZED = new Object();

  public volatile Object value;
  public volatile ProviderRef factory;

  public static Provider2 wrap(ProviderRef provider) {
    // An already wrapped provider is returned as is, so wrapping twice adds no extra layer.
    if ((Object) provider instanceof SingletonProvider) {
      return provider;
    }
    SingletonProvider singleton = new SingletonProvider();
    singleton.value = UNINITIALIZED;
    singleton.factory = provider;
    return singleton;
  }

  @Override
  public Object get() {
    Object localValue = value;
    if (localValue == UNINITIALIZED) {
      synchronized (this) {
        localValue = value;
        if (localValue == UNINITIALIZED) {
          localValue = factory.get();
          Object currentValue = value;
          // A nested get() from inside the factory may already have stored a value; only that same
          // instance is accepted.
          if (currentValue == UNINITIALIZED || currentValue == localValue) {
            value = localValue;
            factory = null;
          } else {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentValue
                    + " & "
                    + localValue
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
        }
      }
    }
    return localValue;
  }
}
