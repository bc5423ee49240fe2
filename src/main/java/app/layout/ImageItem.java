/*
 * Parcelable image record holding a media id, display name, file path and position. writeToParcel
 * and the Parcel constructor must write and read the same fields in the same order: long, String,
 * String, int.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageItem implements Parcelable {
    public long id;
    public String name;
    public String path;
    public int position;

    public ImageItem(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    @Override
    public final String toString() {
        return "Image{id=" + id + ", name='" + name + '\'' + ", path='" + path + '\'' + ", position=" + position + '}';
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(position);
    }

    /**
     * Raw Creator that Android uses to rebuild items from a Parcel and to size typed arrays.
     */
    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ImageItem[size];
        }
    };


    public ImageItem(Parcel dest) {
        id = dest.readLong();
        name = dest.readString();
        path = dest.readString();
        position = dest.readInt();
    }
}
