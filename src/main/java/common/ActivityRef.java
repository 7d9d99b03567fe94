/*
 * Holds the screen that a grid listener acts for; the listener casts activity to the screen it
 * expects (OfficeAnimationActivity or OfficeThemeActivity).
 */
package common;

public final class ActivityRef {
    public final Object activity;

    public ActivityRef(Object activity) {
        this.activity = activity;
    }
}
