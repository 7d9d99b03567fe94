/*
 * Stand-in for a class the minifier merged from several library holders (datatransport's CCT
 * request and creation settings, Kotlin's regex match result, Dagger factories): the fields the
 * remnants read, filled from the constructor by kind.
 */
package app.stack;

import app.provider.ProviderRef;

public final class MatchResultHolder implements ProviderRef {
    public final int kind;
    public Object url;
    public Object apiKey;
    public Object request;
    public Object value;
    public Object applicationContext;
    public Object wallClock;
    public Object monotonicClock;

    public MatchResultHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.url = this.value = this.applicationContext = first;
        this.apiKey = this.wallClock = second;
        this.request = this.monotonicClock = third;
    }

    @Override
    public Object get() {
        return value;
    }
}
