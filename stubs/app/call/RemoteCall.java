/*
 * Stand-in for Play services' TaskApiCall and its builder (renamed by the minifier).
 */
package app.call;

import com.google.android.gms.common.Feature;

public class RemoteCall {
    public boolean autoResolve;
    public int methodKey;
    public Object features;
    public Object runner;

    public RemoteCall() {
    }

    public RemoteCall(RemoteCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.runner = builder.runner;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
