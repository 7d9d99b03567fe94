/*
 * Stand-in for the AppSet AppSetIdInfo (renamed by the minifier).
 */
package app.appset;

public class IdInfo {
    public final String id;
    public final int scope;

    public IdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
