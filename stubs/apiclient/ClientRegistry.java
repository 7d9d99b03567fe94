/*
 * Stand-in for a Play services internal (renamed by the minifier): the client registry.
 */
package apiclient;

public class ClientRegistry {
}
