/*
 * Rebuilds parcelled objects for the kind given at construction: kind 18 builds an ImageSelect
 * field by field, and any other kind builds a CropImageActivityResult through its constructor.
 * newArray picks the array type by the same test, so each instance must be created with the kind
 * of the type it is registered for.
 */
package parcel;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.valnolio.cropper.CropImageActivityResult;
import com.valnolio.reshufflepic.object.ImageSelect;

/**
 * Parcelable.Creator for several types, chosen by kind: 18 ImageSelect, 24 a crop result. Each
 * reads the fields back in the order the type's writeToParcel wrote them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 18: {
                ImageSelect image = new ImageSelect();
                image.index = in.readInt();
                image.duration = in.readInt();
                image.path = in.readString();
                image.size = in.readInt();
                image.type = in.readInt();
                image.uri = in.readParcelable(Uri.class.getClassLoader());
                return image;
            }
            default:
                // Java evaluates the arguments left to right, so this read order must match the
                // writer: two Uris, a Serializable exception, a float array, two Rects and two
                // ints.
                return new CropImageActivityResult(in.readParcelable(Uri.class.getClassLoader()),
                        in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable(),
                        in.createFloatArray(), in.readParcelable(Rect.class.getClassLoader()),
                        in.readParcelable(Rect.class.getClassLoader()), in.readInt(), in.readInt());
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 18 ? new ImageSelect[size] : new CropImageActivityResult[size];
    }
}
