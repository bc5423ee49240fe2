/*
 * Parcelable label for an image source, with one shared CAMERA instance. writeToParcel writes the
 * label and then isDefault as a byte, and the Parcel constructor reads them back in that order, so
 * the two must change together.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageSource2 implements Parcelable {
    public static final ImageSource2 CAMERA = new ImageSource2("Camera");

    public static final Parcelable.Creator<ImageSource2> CREATOR = new Parcelable.Creator<ImageSource2>() {
        @Override
        public ImageSource2 createFromParcel(Parcel in) {
            return new ImageSource2(in);
        }

        @Override
        public ImageSource2[] newArray(int size) {
            return new ImageSource2[size];
        }
    };
    public final String label;
    public final boolean isDefault;

    public ImageSource2(String label) {
        this.label = label;
        // This constructor always sets isDefault false; only a parcel can carry true.
        this.isDefault = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeByte(isDefault ? (byte) 1 : (byte) 0);
    }

    public ImageSource2(Parcel in) {
        this.label = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.isDefault = in.readByte() != 0;
    }
}
