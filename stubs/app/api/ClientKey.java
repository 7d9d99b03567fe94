/*
 * Stand-in for Play services' Api.ClientKey (renamed by the minifier).
 */
package app.api;

public class ClientKey {
}
