/*
 * Links a frame to its caller through a single getter.
 */
package app.stack;

public interface CallerFrame {

  CallerFrame getCallerFrame();

}
