/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the request settings.
 */
package consent;

public class ConsentSettings {
}
