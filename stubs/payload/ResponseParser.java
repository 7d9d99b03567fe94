/*
 * Stand-in for datatransport's CCT LogResponse (renamed by the minifier): the delay the server asks
 * for before the next request.
 */
package payload;

import java.io.Reader;

public final class ResponseParser {
    public long nextRequestDelay;

    public static ResponseParser parse(Reader reader) {
        return new ResponseParser();
    }
}
