/*
 * Declares a single accessor that returns an untyped Set of elements.
 */
package serialization;

import java.util.Set;

public interface SetProvider {
    Set getElements();
}
