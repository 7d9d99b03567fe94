/*
 * Parcelable and Serializable holder of a video id and path; writeToParcel writes the id, then the
 * path, and VideoBeanCreator must read them back in that order.
 */
package com.valnolio.trending;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import creators.VideoBeanCreator;

public class VideoBean implements Parcelable, Serializable {
    public static final Creator<VideoBean> CREATOR = new VideoBeanCreator(1);
    public int id;
    public String path;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.path);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
