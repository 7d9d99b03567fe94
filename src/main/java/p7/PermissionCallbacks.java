/*
 * Told which permissions of a request were granted and which were denied.
 */
package p7;

import java.util.ArrayList;
import java.util.List;

public interface PermissionCallbacks {
    void onPermissionsGranted(ArrayList perms, int requestCode);

    void onPermissionsDenied(int requestCode, List perms);
}
