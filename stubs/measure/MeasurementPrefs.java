/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the stored preferences.
 */
package measure;

public class MeasurementPrefs {
    public BooleanPref inBackground = new BooleanPref();

    public static class BooleanPref {
        public void set(boolean value) {
        }
    }
}
