/*
 * Keeps one TransportBackend per name. On the first request it looks up a factory through
 * factoryProvider and builds a CreationContext from the config's application context, wall clock,
 * monotonic clock and the name. Later calls with the same name return that cached instance.
 */
package transport;

import ui.DialogViewHolder;

import android.content.Context;

import app.stack.MatchResultHolder;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

import com.google.android.datatransport.runtime.time.Clock;

public final class BackendRegistry {
    public final MatchResultHolder config;
    public final DialogViewHolder factoryProvider;
    public final HashMap backends = new HashMap();

    public BackendRegistry(Context context, MatchResultHolder matchResultHolder) {
        this.factoryProvider = new DialogViewHolder(context, 15);
        this.config = matchResultHolder;
    }

    /**
     * The method is synchronized, so concurrent callers asking for one name build at most one
     * backend. The backends map is guarded only by this lock.
     */
    public final synchronized TransportBackend getOrCreateBackend(String name) {
        if (backends.containsKey(name)) {
            return (TransportBackend) backends.get(name);
        }
        CctBackendFactory factory = factoryProvider.getBackendFactory(name);
        // When no factory exists for the name, it returns null and caches nothing, so a later call
        // looks the factory up again.
        if (factory == null) {
            return null;
        } else {
            MatchResultHolder matchResultHolder = this.config;
            CreationContext creationContext = CreationContext.create((Context) matchResultHolder.applicationContext, (Clock) matchResultHolder.wallClock, (Clock) matchResultHolder.monotonicClock, name);
            TransportBackend backend = factory.create(creationContext);
            backends.put(name, backend);
            return backend;
        }
    }
}
