/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the form-load failure callback.
 */
package consent;

import results.ActivityResultData;

public interface FormCallback {
    void onFailure(ActivityResultData error);
}
