/*
 * Rebuilds ViewConvertListener instances from a parcel without reading any data, since none is
 * written, and returns a listener whose convert leaves the dialog's views untouched.
 */
package com.valnolio.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

import dialogs.DialogController;

import holders.DialogViewHolder;

public final class ViewConvertListenerCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        return new ViewConvertListener(0) {
            @Override
            public final void convert(DialogViewHolder holder, DialogController dialog) {
            }
        };
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Array for parcel lists; every slot starts null.
        return new ViewConvertListener[size];
    }
}
