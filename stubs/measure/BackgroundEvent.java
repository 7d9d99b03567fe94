/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the went-to-background event.
 */
package measure;

public class BackgroundEvent {
    public Source source;
    public long elapsedTime;
    public long timestampMillis;

    public static class Source {
        public Object tracker;
    }
}
