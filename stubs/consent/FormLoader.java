/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the form loader.
 */
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class FormLoader {
    public final AtomicReference<Object> pendingCallback = new AtomicReference<>();

    public void load(Object onLoaded, Object onFailure) {
    }
}
