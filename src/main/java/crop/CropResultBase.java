/*
 * Carries one crop's outcome in final fields set once by the constructor;
 * OnCropImageCompleteListener receives it when a CropImageView has saved its image.
 */
package crop;

import android.graphics.Rect;
import android.net.Uri;

/** What a crop gave: source and output Uri or the error, corners, rectangles, rotation. */
public class CropResultBase {
    public final Uri originalUri;
    public final Uri uri;
    public final Exception error;
    public final float[] cropPoints;
    public final Rect cropRect;
    public final Rect wholeImageRect;
    public final int rotation;
    public final int sampleSize;

    public CropResultBase(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect,
                          Rect wholeImageRect, int rotation, int sampleSize) {
        // References are stored as given, so cropPoints and both Rects are shared with the caller,
        // not copied.
        this.originalUri = originalUri;
        this.uri = uri;
        this.error = error;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.wholeImageRect = wholeImageRect;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
    }
}
