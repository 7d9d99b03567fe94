/*
 * The texts and request code of the "open settings" dialog that AppSettingsDialogHolderActivity shows
 * when a permission is denied for good. It travels in the intent extra "extra_app_settings"; host is the
 * activity that starts the holder and gets its result.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppSettingsDialog implements Parcelable {
    public final String rationale;
    public final String title;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final int requestCode;
    public transient Activity host;

    public AppSettingsDialog(Object host, String rationale, String title, String positiveButtonText,
                             String negativeButtonText, int requestCode) {
        this.host = host instanceof Activity ? (Activity) host : null;
        this.rationale = rationale;
        this.title = title;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rationale);
        dest.writeString(title);
        dest.writeString(positiveButtonText);
        dest.writeString(negativeButtonText);
        dest.writeInt(requestCode);
    }

    public static final Creator<AppSettingsDialog> CREATOR = new Creator<AppSettingsDialog>() {
        @Override
        public AppSettingsDialog createFromParcel(Parcel in) {
            return new AppSettingsDialog(null, in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt());
        }

        @Override
        public AppSettingsDialog[] newArray(int size) {
            return new AppSettingsDialog[size];
        }
    };
}
