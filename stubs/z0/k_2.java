/*
 * Stand-in for the minifier's name of Play services' TelemetryLoggingOptions
 */
package z0;

public class k_2 {
}
