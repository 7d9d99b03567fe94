/*
 * Stand-in for Play services' GoogleApi.Settings (renamed by the minifier).
 */
package app.api;

public class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
