/*
 * Holds one online music category entry as five public strings and lets it pass between Android
 * components through Parcel, with ParcelableCreator(3) rebuilding instances; it is also Serializable.
 */
package com.valnolio.music.online.categories;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableCreator;

import java.io.Serializable;

public class CatItem implements Parcelable, Serializable {

    public String title, copyright, author, link, thumbnail;

    public CatItem(String title, String copyright, String author, String link, String thumbnail) {
        this.title = title;
        this.copyright = copyright;
        this.author = author;
        this.link = link;
        this.thumbnail = thumbnail;
    }

    public CatItem() {
    }

    public static final Creator<CatItem> CREATOR = new ParcelableCreator(3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.copyright);
        dest.writeString(this.link);
        dest.writeString(this.author);
        dest.writeString(this.thumbnail);
    }
}
