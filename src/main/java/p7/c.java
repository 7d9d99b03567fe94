/*
 * Told which permissions of a request were granted (e) and which were denied (c).
 */
package p7;

import java.util.ArrayList;
import java.util.List;

public interface c {
    void e(ArrayList perms, int requestCode);

    void c(int requestCode, List perms);
}
