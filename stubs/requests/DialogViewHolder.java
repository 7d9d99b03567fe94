/*
 * Stand-in for an ads SDK internal (renamed by the minifier): a request error listener.
 */
package requests;

public class DialogViewHolder {
}
