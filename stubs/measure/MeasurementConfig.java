/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the config.
 */
package measure;

public class MeasurementConfig {
    public ConfigSource source;
    public Object overrides;

    public boolean sessionTimerDisabled() {
        return true;
    }

    public boolean isEnabled(String packageName, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public long getLong(String packageName, Flag flag) {
        return (Long) flag.get(null);
    }
}
