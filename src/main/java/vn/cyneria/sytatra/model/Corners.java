/*
 * Corner radii for a shape background: one uniform radius plus four per-corner values. Gson maps
 * them from JSON and Parcels carry them between components. Any value that is not set stays zero.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Corners implements Parcelable {

    public static final Creator<Corners> CREATOR = new Creator<Corners>() {
        @Override
        public Corners createFromParcel(Parcel in) {
            return new Corners(in);
        }

        @Override
        public Corners[] newArray(int size) {
            return new Corners[size];
        }
    };
    @SerializedName("radius")
    private int radius;
    @SerializedName("topLeftRadius")
    private int topLeftRadius;
    @SerializedName("topRightRadius")
    private int topRightRadius;
    @SerializedName("bottomLeftRadius")
    private int bottomLeftRadius;
    @SerializedName("bottomRightRadius")
    private int bottomRightRadius;

    /**
     * Sets only the uniform radius; the four per-corner radii stay zero.
     */
    public Corners(int radius) {
        this.radius = radius;
    }

    /**
     * Reads bottom-left, bottom-right, radius, top-left and top-right. This is not the order the
     * fields are declared in, but it must match writeToParcel exactly or values land on the wrong
     * corners.
     */
    protected Corners(Parcel in) {
        bottomLeftRadius = in.readInt();
        bottomRightRadius = in.readInt();
        radius = in.readInt();
        topLeftRadius = in.readInt();
        topRightRadius = in.readInt();
    }

    /**
     * Gson uses this constructor, so radii missing from the JSON stay zero.
     */
    public Corners() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
    }

    /**
     * Same order as the parcel constructor; reordering one without the other swaps corners after a
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bottomLeftRadius);
        dest.writeInt(bottomRightRadius);
        dest.writeInt(radius);
        dest.writeInt(topLeftRadius);
        dest.writeInt(topRightRadius);
    }

}
