/*
 * Hears that the media scanner has indexed a file.
 */
package scanner;

import android.net.Uri;

public class ScanListener {
    public void onScanCompleted(String path, Uri uri) {
    }
}
