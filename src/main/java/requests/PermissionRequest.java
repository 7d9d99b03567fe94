/*
 * One permission request: the helper of the asking screen, the permissions, the request code and the
 * texts of the rationale dialog shown first when the user has refused before.
 */
package requests;

import app.permission.PermissionHelper;

public final class PermissionRequest {
    public final PermissionHelper helper;
    public final String[] permissions;
    public final int requestCode;
    public final String rationale;
    public final String positiveButtonText;
    public final String negativeButtonText;

    public PermissionRequest(PermissionHelper helper, String[] permissions, int requestCode, String rationale,
                             String positiveButtonText, String negativeButtonText) {
        this.helper = helper;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.rationale = rationale;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }
}
