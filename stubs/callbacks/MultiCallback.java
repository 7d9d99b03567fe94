/*
 * Stand-in for a consent SDK internal (renamed by the minifier): a callback the minifier merged from several lambdas: its target and kind.
 */
package callbacks;

import results.ActivityResultData;

public class MultiCallback {
    public final int kind;
    public Object target;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    public Object get() {
        return target instanceof consent.CachingProvider ? ((consent.CachingProvider) target).get() : target;
    }

    public void deliver(ActivityResultData error) {
    }

    public void onProgress(int position) {
    }
}
