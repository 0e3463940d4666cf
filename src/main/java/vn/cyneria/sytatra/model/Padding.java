/*
 * Four padding values for a shape background. Gson maps them from the JSON keys bottom, left,
 * right and top, and Parcels carry them between components.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Padding implements Parcelable {

    @SerializedName("bottom")
    private int bottom;
    @SerializedName("left")
    private int left;
    @SerializedName("right")
    private int right;
    @SerializedName("top")
    private int top;

    /**
     * Reads bottom, left, right and top, the same order writeToParcel uses; change both together.
     */
    protected Padding(Parcel in) {
        bottom = in.readInt();
        left = in.readInt();
        right = in.readInt();
        top = in.readInt();
    }

    /**
     * Gson's entry point; sides missing from the JSON stay zero.
     */
    public Padding() {

    }

    public static final Creator<Padding> CREATOR = new Creator<Padding>() {
        @Override
        public Padding createFromParcel(Parcel in) {
            return new Padding(in);
        }

        @Override
        public Padding[] newArray(int size) {
            return new Padding[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    /**
     * Writes the sides in the order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bottom);
        dest.writeInt(left);
        dest.writeInt(right);
        dest.writeInt(top);
    }

}
