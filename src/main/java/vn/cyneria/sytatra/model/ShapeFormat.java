/*
 * An aspect ratio stored as a width and height pair and passed between components as a Parcelable.
 * Example: 16 and 9 describe a wide frame. Values are stored as given, with no reduction and no
 * check for zero.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShapeFormat implements Parcelable {

    public static final Creator<ShapeFormat> CREATOR = new Creator<ShapeFormat>() {
        @Override
        public ShapeFormat createFromParcel(Parcel in) {
            return new ShapeFormat(in);
        }

        @Override
        public ShapeFormat[] newArray(int size) {
            return new ShapeFormat[size];
        }
    };
    public int aspectWidth, aspectHeight;

    public ShapeFormat(int aspectWidth, int aspectHeight) {
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
    }

    /**
     * Reads width first and then height, the order writeToParcel writes them.
     */
    protected ShapeFormat(Parcel in) {
        aspectWidth = in.readInt();
        aspectHeight = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(aspectWidth);
        dest.writeInt(aspectHeight);
    }

}
