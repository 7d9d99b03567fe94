/*
 * Carries a crop's outcome (source and output URIs, any error, crop corners, crop and whole-image
 * rectangles, rotation and sample size) through an Intent by flattening the fields it gets from
 * CropResultBase into a Parcel.
 */
package com.valnolio.cropper;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import crop.CropResultBase;
import parcel.ParcelableCreator;

/** The result of CropImageActivity. */
public final class CropImageActivityResult extends CropResultBase implements Parcelable {

  public CropImageActivityResult(
      Uri originalUri,
      Uri uri,
      Exception error,
      float[] cropPoints,
      Rect cropRect,
      Rect wholeImageRect,
      int rotation,
      int sampleSize) {
    super(originalUri, uri, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields go out in a fixed order; the CREATOR has to read them back in exactly this order, so
    // any change here needs a matching change on the reading side.
    dest.writeParcelable(originalUri, flags);
    dest.writeParcelable(uri, flags);
    dest.writeSerializable(error);
    dest.writeFloatArray(cropPoints);
    dest.writeParcelable(cropRect, flags);
    dest.writeParcelable(wholeImageRect, flags);
    dest.writeInt(rotation);
    dest.writeInt(sampleSize);
  }

  /** Used internally for serialization. */
  public static final Creator<CropImageActivityResult> CREATOR = new ParcelableCreator(24);
}
