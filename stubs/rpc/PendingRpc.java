/*
 * Stand-in for a Play services internal (renamed by the minifier): a pending RPC.
 */
package rpc;

import java.io.IOException;

public class PendingRpc {
    public boolean fail(IOException error) {
        return false;
    }
}
