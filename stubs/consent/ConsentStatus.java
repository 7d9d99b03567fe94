/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the stored consent information.
 */
package consent;

public class ConsentStatus {
    public boolean isSatisfied() {
        return true;
    }
}
