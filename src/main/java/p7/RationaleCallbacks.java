/*
 * Told whether the user accepted or refused the rationale shown before a permission request.
 */
package p7;

public interface RationaleCallbacks {
    void onRationaleAccepted(int requestCode);

    void onRationaleDenied(int requestCode);
}
