/*
 * Lazily builds one value from factory on the first get() and returns that same instance on every
 * later call, using double-checked locking on the volatile value field against the UNINITIALIZED
 * sentinel. Before the first call, value must hold UNINITIALIZED and factory must be set.
 */
package app.injection;

import com.google.firebase.perf.FirebasePerformance_Factory;

public final class ScopedProvider implements InjectableProvider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Object value;
  public volatile FirebasePerformance_Factory factory;

  @Override
  public Object get() {
    Object localValue = value;
    if (localValue == UNINITIALIZED) {
      synchronized (this) {
        localValue = value;
        if (localValue == UNINITIALIZED) {
          localValue = factory.get();
          Object currentValue = value;
          // Re-reading value catches a nested get() made by the factory itself; the same instance
          // is accepted, and a different one throws.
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
