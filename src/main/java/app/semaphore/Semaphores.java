/*
 * Holds the NO_OWNER marker and two helpers for MutexImpl. unlock casts its argument, so a Mutex
 * of another class throws ClassCastException.
 */
package app.semaphore;

import symbol.NamedSymbol;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

public abstract class Semaphores {

  public static final NamedSymbol noOwner = new NamedSymbol("NO_OWNER", 2);

  /**
   * Unlocks the given mutex without an owner.
   */
  public static void unlock(Mutex mutex) {
    ((MutexImpl) mutex).unlock(null);
  }

  /**
   * Creates a new unlocked mutex.
   */
  public static MutexImpl createMutex() {
    return new MutexImpl(false);
  }
}
