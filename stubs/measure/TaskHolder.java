/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): a client task holder.
 */
package measure;

public class TaskHolder {
    public Object connection;
}
