/*
 * Stand-in for a datatransport Dagger factory (renamed by the minifier) built from the context
 * holder.
 */
package app.delegate;

import appcontext.ContextHolder;

import app.provider.ProviderRef;

public final class ProviderDelegate implements ProviderRef {
    public final ContextHolder contextHolder;
    public final int kind;

    public ProviderDelegate(ContextHolder contextHolder, int kind) {
        this.contextHolder = contextHolder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return contextHolder.context;
    }
}
