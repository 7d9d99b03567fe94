package com.valnolio.cropper;

import android.graphics.Rect;

/** Start settings of a crop: the crop rectangle and rotation to apply once the image is loaded. */
public final class CropImageOptions {
    public Rect initialCropRect;
    public int initialRotation;

    /** No start rectangle and no start rotation (-1). */
    public void applyDefaults() {
        initialCropRect = null;
        initialRotation = -1;
    }

    @Override
    public String toString() {
        return "CropImageOptions{initialCropRect=" + initialCropRect + ", initialRotation=" + initialRotation + "}";
    }
}
