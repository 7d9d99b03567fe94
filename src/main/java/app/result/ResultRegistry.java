/*
 * Receives activity results for a permission helper.
 */
package app.result;

public interface ResultRegistry {
}
