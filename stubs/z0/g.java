/*
 * Stand-in for the minifier's name of Play services' GmsClient: the service interface it is bound to
 */
package z0;

import android.os.IInterface;

import x0.c;

public class g implements c {
    public IInterface service;

    public IInterface getService() {
        return service;
    }
}
