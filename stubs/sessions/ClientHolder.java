/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): a payload holder.
 */
package sessions;

public class ClientHolder {
    public Object payload;
}
