/*
 * Marker interface that adds no members to AdCallbackBase, so it fits wherever that type is
 * accepted.
 */
package app.ads.base;

public interface AdCallbackSpec extends AdCallbackBase {}
