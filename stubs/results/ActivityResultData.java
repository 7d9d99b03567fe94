/*
 * Stand-in for the consent SDK's form error (the app reaches it under the name ActivityResultData):
 * its code and message.
 */
package results;

public final class ActivityResultData {
    public final int errorCode;
    public final String message;

    public ActivityResultData(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
