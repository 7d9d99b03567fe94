/*
 * Asks the media scanner to index one file once the scanner connection is up, then tells the
 * listener and disconnects.
 */
package scanner;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public String path;
    public String mimeType;
    public ScanListener listener;
    public MediaScannerConnection connection;

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(path, mimeType);
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        if (listener != null) {
            listener.onScanCompleted(scannedPath, uri);
        }
        connection.disconnect();
    }
}
