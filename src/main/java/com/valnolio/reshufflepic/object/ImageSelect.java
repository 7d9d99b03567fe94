/*
 * Parcelable holder for one selected media item, flattened into a Parcel by writeToParcel and
 * rebuilt through the shared CREATOR.
 */
package com.valnolio.reshufflepic.object;

import parcel.ParcelableCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageSelect implements Parcelable {
    public static final Creator<ImageSelect> CREATOR = new ParcelableCreator(18);
    public int index, duration, size, type;
    public int id, position, frameIndex, order;
    public String path;
    public Uri uri;

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // Writes index, duration, path, size, type, then uri; the creator must read them back in
        // this same order, and id, position, frameIndex and order are not written.
        destination.writeInt(this.index);
        destination.writeInt(this.duration);
        destination.writeString(this.path);
        destination.writeInt(this.size);
        destination.writeInt(this.type);
        destination.writeParcelable(this.uri, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
