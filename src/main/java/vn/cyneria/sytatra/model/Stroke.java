package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Outline of a Background: width in pixels and a color string such as "#FFFFFF". Only carried
 * along in Background's JSON and parcel.
 */
public class Stroke implements Parcelable {

    public static final Creator<Stroke> CREATOR = new Creator<Stroke>() {
        @Override
        public Stroke createFromParcel(Parcel in) {
            return new Stroke(in);
        }

        @Override
        public Stroke[] newArray(int size) {
            return new Stroke[size];
        }
    };
    @SerializedName("width")
    private int width;
    @SerializedName("color")
    private String color;

    /**
     * Width before color, matching writeToParcel.
     */
    protected Stroke(Parcel in) {
        width = in.readInt();
        color = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeString(color);
    }

}
