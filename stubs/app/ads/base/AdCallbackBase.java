/*
 * Stand-in for an ads SDK callback marker interface (renamed by the minifier).
 */
package app.ads.base;

public interface AdCallbackBase {
}
