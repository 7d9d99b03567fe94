/*
 * Stand-in for the measurement SDK's flag list (renamed by the minifier).
 */
package flags;

import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List flags = Collections.emptyList();
}
