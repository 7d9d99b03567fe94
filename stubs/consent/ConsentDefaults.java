/*
 * Stand-in for a consent SDK internal defaults record (renamed by the minifier).
 */
package consent;

public class ConsentDefaults {
}
