/*
 * Stand-in for the minifier's outline of Kotlin's emptyMap().
 */
package kotlin.collections;

import java.util.Collections;
import java.util.Map;

public final class a_2 {
    public static Map u() {
        return Collections.emptyMap();
    }
}
