/*
 * Stand-in for Play services' Api: a named client builder (renamed by the minifier).
 */
package app.api;

import h1.e;

public class ApiDescriptor {
    public final String name;
    public final e clientBuilder;
    public final ClientKey clientKey;

    public ApiDescriptor(String name, e clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
