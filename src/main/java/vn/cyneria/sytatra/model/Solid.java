/*
 * One fill color for a shape background, stored as a string and carried through Parcels;
 * Background.fromColor creates one.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Solid implements Parcelable {

    public static final Creator<Solid> CREATOR = new Creator<Solid>() {
        @Override
        public Solid createFromParcel(Parcel in) {
            return new Solid(in);
        }

        @Override
        public Solid[] newArray(int size) {
            return new Solid[size];
        }
    };
    @SerializedName("color")
    private String color;

    /**
     * Stores the color string exactly as given; its format is not checked.
     */
    public Solid(String color) {
        this.color = color;
    }

    /**
     * Reads back the single string that writeToParcel writes.
     */
    protected Solid(Parcel in) {
        color = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
    }

}
