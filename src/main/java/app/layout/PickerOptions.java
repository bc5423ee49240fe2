/*
 * Parcelable bundle of image picker settings: texts, colors, selection rules, camera, folder and
 * preview switches, column count, source and preselected items. Colors are kept as strings and
 * parsed on demand. writeToParcel and the Parcel constructor must list fields in the same order
 * with the same types, since a Parcel stores values by position only.
 */
package app.layout;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class PickerOptions implements Parcelable {
    public static final Parcelable.Creator<PickerOptions> CREATOR = new Parcelable.Creator<PickerOptions>() {
        @Override
        public PickerOptions createFromParcel(Parcel in) {
            return new PickerOptions(in);
        }

        @Override
        public PickerOptions[] newArray(int size) {
            return new PickerOptions[size];
        }
    };
    public String title;
    public String subtitle;
    public String secondaryColor;
    public String primaryColor;
    public String emptyMessage;
    public boolean singleSelect;
    public boolean limited;
    public boolean multiSelect;
    public boolean showCamera;
    public String key;
    public int maxCount;
    public String headerText;
    public String footerText;
    public String buttonText;
    /**
     * GridPickerController passes this to String.format with maxCount, so it should hold one
     * integer placeholder such as %d.
     */
    public String limitMessage;
    public ImageSource2 source;
    public boolean showFolders;
    public boolean showPreview;
    public int columns;
    public ArrayList<ImageItem> items;

    /**
     * Leaves every field at its Java default: null strings and list, false flags, zero counts.
     */
    public PickerOptions() {
    }

    public int getPrimaryColor() {
        // TextUtils.isEmpty covers null and "", both giving white; any other value must be a form
        // Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or it throws
        // IllegalArgumentException.
        return TextUtils.isEmpty(this.primaryColor) ? Color.parseColor("#FFFFFF") : Color.parseColor(this.primaryColor);
    }

    public int getSecondaryColor() {
        return TextUtils.isEmpty(this.secondaryColor) ? Color.parseColor("#FFFFFF") : Color.parseColor(this.secondaryColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.secondaryColor);
        dest.writeString(this.primaryColor);
        dest.writeString(this.emptyMessage);
        // key is written sixth, ahead of the flags, though declared later; the reader follows this
        // written order, not field order.
        dest.writeString(this.key);
        // Each boolean takes one byte, 1 or 0.
        dest.writeByte(this.singleSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.limited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.multiSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCamera ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxCount);
        dest.writeString(this.headerText);
        dest.writeString(this.footerText);
        dest.writeString(this.buttonText);
        dest.writeString(this.limitMessage);
        dest.writeParcelable(this.source, flags);
        dest.writeByte(this.showFolders ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPreview ? (byte) 1 : (byte) 0);
        dest.writeInt(this.columns);
        dest.writeTypedList(this.items);
    }

    public PickerOptions(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.secondaryColor = in.readString();
        this.primaryColor = in.readString();
        this.emptyMessage = in.readString();
        this.key = in.readString();
        this.singleSelect = in.readByte() != 0;
        this.limited = in.readByte() != 0;
        this.multiSelect = in.readByte() != 0;
        this.showCamera = in.readByte() != 0;
        this.maxCount = in.readInt();
        this.headerText = in.readString();
        this.footerText = in.readString();
        this.buttonText = in.readString();
        this.limitMessage = in.readString();
        // ImageSource2's class loader lets the parcel instantiate that class when reading it back.
        this.source = in.readParcelable(ImageSource2.class.getClassLoader());
        this.showFolders = in.readByte() != 0;
        this.showPreview = in.readByte() != 0;
        this.columns = in.readInt();
        // ImageItem.CREATOR rebuilds each element written by writeTypedList.
        this.items = in.createTypedArrayList(ImageItem.CREATOR);
    }
}
