/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the logger and its levels.
 */
package measure;

public class MeasurementLog {
    public Level debug = new Level();
    public Level verbose = new Level();
    public Level trace = new Level();
    public Level warn = new Level();
    public Level error = new Level();

    public static class Level {
        public void log(String message) {
        }

        public void logValue(Object value, String message) {
        }

        public void logValues(String message, Object first, Object second) {
        }
    }
}
