/*
 * Stand-in for datatransport's uploader holder (renamed by the minifier): its event store.
 */
package services;

public final class ServiceHolder {
    public Object store;
}
