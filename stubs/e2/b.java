/*
 * Stand-in for the minifier's name of a Play services client internal (a JSON params writer).
 */
package e2;

import android.util.JsonWriter;

import java.io.IOException;

public interface b {
    void g(JsonWriter out) throws IOException;
}
