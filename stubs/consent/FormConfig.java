/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the form configuration.
 */
package consent;

public class FormConfig {
}
