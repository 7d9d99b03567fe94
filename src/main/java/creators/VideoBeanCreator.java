/*
 * Parcelable creator; kind 1 reads a trending VideoBean back in the order its writeToParcel writes
 * it (id, then path).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnolio.trending.VideoBean;

public final class VideoBeanCreator implements Parcelable.Creator<VideoBean> {
    public final int kind;

    public VideoBeanCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public VideoBean createFromParcel(Parcel in) {
        VideoBean bean = new VideoBean();
        bean.id = in.readInt();
        bean.path = in.readString();
        return bean;
    }

    @Override
    public VideoBean[] newArray(int size) {
        return new VideoBean[size];
    }
}
