/*
 * Stand-in for datatransport's CCT batched log request (renamed by the minifier).
 */
package payload;

public interface EncodeableRequest {
}
