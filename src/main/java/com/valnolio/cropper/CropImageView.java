/*
 * Loads an image on a background thread, keeps the decoded bitmap as original and builds shown
 * from it by turning it by rotation and mirroring it by the flip flags, and holds a crop rectangle
 * in the pixels of shown. Any change to rotation or the flips rebuilds shown through updateShown,
 * which also resets the crop rectangle. CropOverlayView gets the rectangle mapped onto the view
 * through cropRectOnView and drags it with moveCropRect. Cropping cuts cropRect out of shown.
 * Saving writes that cut as JPEG on the background executor, then reports a CropResultBase on the
 * UI thread through post.
 */
package com.valnolio.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

import app.threading.BackgroundExecutor;
import crop.CropResultBase;
import crop.OnCropImageCompleteListener;
import crop.OnSetImageUriCompleteListener;

/**
 * Shows an image, turned and mirrored as asked, under a crop window. The crop rectangle is kept in
 * the coordinates of the turned image; with a fixed aspect ratio it starts as the largest centred
 * rectangle of that ratio, and turning the image starts it again.
 */
public final class CropImageView extends FrameLayout {
    /**
     * Only one mode exists; setGuidelines turns the overlay's thirds lines on for ON and off for
     * anything else, including null.
     */
    public enum Guidelines { ON }

    public final CropOverlayView overlayView;
    private final ImageView imageView;
    /**
     * The decoded bitmap, untouched by rotation and flips; every rebuild of shown starts from it,
     * so turns and flips do not add up loss.
     */
    private Bitmap original;
    private Bitmap shown;
    private Uri imageUri;
    /**
     * Kept in 0..359 by setRotatedDegrees.
     */
    private int rotation;
    private boolean flipHorizontal, flipVertical, fixedAspectRatio;
    /**
     * In pixels of shown, not of original or of the view; null until the first image has been
     * shown.
     */
    private Rect cropRect;
    private OnSetImageUriCompleteListener setListener;
    private OnCropImageCompleteListener cropListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The overlay is added after the image view, so FrameLayout draws it on top and offers
        // touches to it first.
        overlayView = new CropOverlayView(context, this);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setGuidelines(Guidelines guidelines) {
        overlayView.guidelines = guidelines == Guidelines.ON;
        overlayView.invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        // Restarts the window so it follows the new setting; before an image is shown this does
        // nothing, and the window is built when the image arrives.
        resetCropRect();
    }

    /** Loads the image off the main thread (at most 2048 px a side), then tells the listener. */
    public void setImageUriAsync(Uri uri) {
        BackgroundExecutor.executor.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // Each pass opens its own stream, because the bounds pass has already read the
                // first one.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                // The sample size doubles until the longer side divided by it is at most 2048; a
                // 5000 px side tries 1 (5000) and 2 (2500), then stops at 4 (1250 px).
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                // decodeStream gives null for data it cannot read; throwing here makes that case
                // reach the listener as a non-null error.
                if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + uri);
            } catch (Exception e) {
                error = e;
            }
            Bitmap loaded = bitmap;
            Exception failure = error;
            // Fields and the image view are changed only on the UI thread through post. A new
            // image clears rotation and flips, while a failed load leaves the earlier image and
            // its state as they were.
            post(() -> {
                if (loaded != null) {
                    imageUri = uri;
                    original = loaded;
                    rotation = 0;
                    flipHorizontal = flipVertical = false;
                    updateShown();
                }
                // Called on success and failure alike; failure is null on success.
                if (setListener != null) setListener.onSetImageUriComplete(failure);
            });
        });
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getRotatedDegrees() {
        return rotation;
    }

    public void setRotatedDegrees(int degrees) {
        // Keeps the angle in 0..359 for negative input too: -90 gives ((-90 % 360) + 360) % 360 =
        // 270, and 450 gives 90.
        rotation = ((degrees % 360) + 360) % 360;
        updateShown();
    }

    public void rotateImage(int degrees) {
        setRotatedDegrees(rotation + degrees);
    }

    public void flipImageHorizontally() {
        flipHorizontal = !flipHorizontal;
        updateShown();
    }

    public void flipImageVertically() {
        flipVertical = !flipVertical;
        updateShown();
    }

    public Rect getCropRect() {
        // A copy, so changes made by callers do not reach cropRect.
        return cropRect == null ? null : new Rect(cropRect);
    }

    public void setCropRect(Rect rect) {
        if (shown == null || rect == null) return;
        cropRect = new Rect(rect);
        // intersect trims the copy to the bounds of shown; when the two do not overlap at all, the
        // default window takes its place.
        if (!cropRect.intersect(0, 0, shown.getWidth(), shown.getHeight())) resetCropRect();
        overlayView.invalidate();
    }

    public Rect getWholeImageRect() {
        // Measured on original, so the size does not follow rotation: a 4000x3000 image stays
        // 4000x3000 after a quarter turn.
        return original == null ? null : new Rect(0, 0, original.getWidth(), original.getHeight());
    }

    public float[] getCropPoints() {
        if (cropRect == null) return null;
        // Four corners clockwise from the top left as x,y pairs, in pixels of shown.
        return new float[]{cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
    }

    /** The part of the turned image inside the crop window. */
    public Bitmap getCroppedImage() {
        if (shown == null) return null;
        return Bitmap.createBitmap(shown, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /** Writes the cropped image as JPEG to output off the main thread, then tells the listener. */
    public void saveCroppedImageAsync(Uri output) {
        // Crop, points and rectangles are taken on the calling thread before the hand-off, so the
        // saved result matches the window at the moment of the call.
        Bitmap cropped = getCroppedImage();
        float[] points = getCropPoints();
        Rect rect = getCropRect();
        Rect whole = getWholeImageRect();
        BackgroundExecutor.executor.execute(() -> {
            Exception error = null;
            try (OutputStream out = getContext().getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (Exception e) {
                error = e;
            }
            // On failure the output uri is null and error is set; the sample size is always
            // reported as 1.
            CropResultBase result = new CropResultBase(imageUri, error == null ? output : null, error, points, rect, whole, rotation, 1);
            post(() -> {
                if (cropListener != null) cropListener.onCropImageComplete(result);
            });
        });
    }

    /**
     * Fits the largest rectangle of ratio aspectRatioX:aspectRatioY into shown and centres it;
     * without a fixed ratio it covers all of shown. With shown at 1000x800 and 9:16, 1000*16 >
     * 800*9, so the width becomes 800*9/16 = 450 and the window is 450x800 at left 275. The long
     * casts keep the products from overflowing int.
     */
    void resetCropRect() {
        if (shown == null) return;
        int w = shown.getWidth(), h = shown.getHeight();
        if (fixedAspectRatio) {
            int ax = overlayView.aspectRatioX, ay = overlayView.aspectRatioY;
            if ((long) w * ay > (long) h * ax) {
                w = (int) ((long) h * ax / ay);
            } else {
                h = (int) ((long) w * ay / ax);
            }
        }
        int left = (shown.getWidth() - w) / 2, top = (shown.getHeight() - h) / 2;
        cropRect = new Rect(left, top, left + w, top + h);
        overlayView.invalidate();
    }

    /**
     * A finger movement in view pixels becomes bitmap pixels through the fit-centre scale, then is
     * clamped so the window stays inside shown. At scale 0.5 a 30 px drag moves 60 px, cut to 20
     * if only 20 px remain on the right.
     */
    void moveCropRect(float dxOnView, float dyOnView) {
        float scale = viewScale();
        if (cropRect == null || scale <= 0) return;
        int dx = (int) (dxOnView / scale), dy = (int) (dyOnView / scale);
        dx = Math.max(-cropRect.left, Math.min(dx, shown.getWidth() - cropRect.right));
        dy = Math.max(-cropRect.top, Math.min(dy, shown.getHeight() - cropRect.bottom));
        cropRect.offset(dx, dy);
        overlayView.invalidate();
    }

    /**
     * Lays the window over the view the way FIT_CENTER places the bitmap: scaled by viewScale,
     * with left and top as the centring margins.
     */
    RectF cropRectOnView() {
        float scale = viewScale();
        if (cropRect == null || scale <= 0) return null;
        float left = (getWidth() - shown.getWidth() * scale) / 2, top = (getHeight() - shown.getHeight() * scale) / 2;
        return new RectF(left + cropRect.left * scale, top + cropRect.top * scale,
                left + cropRect.right * scale, top + cropRect.bottom * scale);
    }

    /**
     * The smaller of the width and height ratios: a 1080x1920 view and a 2000x1000 bitmap give
     * min(0.54, 1.92) = 0.54. The result 0 means no image or no layout yet, which callers take as
     * nothing to do.
     */
    private float viewScale() {
        if (shown == null || getWidth() == 0) return 0;
        return Math.min((float) getWidth() / shown.getWidth(), (float) getHeight() / shown.getHeight());
    }

    /**
     * Rotation is applied before the mirroring; the new bitmap's size follows the rotation, so the
     * old window may no longer fit and is reset.
     */
    private void updateShown() {
        if (original == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
        shown = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        imageView.setImageBitmap(shown);
        resetCropRect();
    }
}
