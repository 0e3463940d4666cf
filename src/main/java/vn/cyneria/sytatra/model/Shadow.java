/*
 * Shadow settings: a color string, x and y offsets and a blur radius. Gson reads them from JSON
 * and Parcels carry them between components.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Shadow implements Parcelable {

    public static final Creator<Shadow> CREATOR = new Creator<Shadow>() {
        @Override
        public Shadow createFromParcel(Parcel in) {
            return new Shadow(in);
        }

        @Override
        public Shadow[] newArray(int size) {
            return new Shadow[size];
        }
    };
    @SerializedName("shadowColor")
    private String shadowColor;
    @SerializedName("shadowDx")
    private int shadowDx;
    @SerializedName("shadowDy")
    private int shadowDy;
    @SerializedName("shadowRadius")
    private int shadowRadius;

    /**
     * The defaults give a black shadow with no offset and no radius. Gson calls this constructor,
     * so keys missing from the JSON keep these values.
     */
    public Shadow() {
        shadowDx = 0;
        shadowDy = 0;
        shadowRadius = 0;
        shadowColor = "#000000";
    }

    /**
     * Reads color, then dx, dy and radius, the order writeToParcel writes them.
     */
    protected Shadow(Parcel in) {
        shadowColor = in.readString();
        shadowDx = in.readInt();
        shadowDy = in.readInt();
        shadowRadius = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(int shadowDx) {
        this.shadowDx = shadowDx;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(int shadowDy) {
        this.shadowDy = shadowDy;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    /**
     * Keeps the parcel constructor's order: color first, then the three ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shadowColor);
        dest.writeInt(shadowDx);
        dest.writeInt(shadowDy);
        dest.writeInt(shadowRadius);
    }

}
