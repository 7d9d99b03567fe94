/*
 * Stand-in for the minifier's name of a measurement SDK internal (a log level).
 */
package s1;

public class n0_2 {
    public void a(String message) {
    }

    public void b(Object value, String message) {
    }

    public void c(String message, Object first, Object second) {
    }

    public void d(String message, Object first, Object second, Object third) {
    }
}
