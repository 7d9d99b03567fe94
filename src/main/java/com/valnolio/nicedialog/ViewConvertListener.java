/*
 * Base for callbacks that fill in a dialog's views once it is built, given the view holder and the
 * controller used to dismiss it.
 */
package com.valnolio.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

import dialogs.DialogController;

import holders.DialogViewHolder;

public abstract class ViewConvertListener implements Parcelable {

    public abstract void convert(DialogViewHolder holder, DialogController dialog);

    public ViewConvertListener() {
    }

    public ViewConvertListener(int unused) {
    }
    public static final Creator<ViewConvertListener> CREATOR = new ViewConvertListenerCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so a listener restored from a parcel carries none of the original
     * binding code; see ViewConvertListenerCreator.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
