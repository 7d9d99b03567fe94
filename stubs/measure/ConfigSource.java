/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the config source.
 */
package measure;

public class ConfigSource {
}
