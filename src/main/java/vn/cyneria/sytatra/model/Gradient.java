/*
 * Gradient settings for a shape background: type, angle, center, radius, level flag and color
 * list. Gson reads them from JSON and Parcels carry them between components.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Gradient implements Parcelable {

    /**
     * Names for the type field; the String field does not limit it to these values.
     */
    public static final String LINEAR = "linear",
            SWEEP = "sweep",
            RADIAL = "radial";
    public static final Creator<Gradient> CREATOR = new Creator<Gradient>() {
        @Override
        public Gradient createFromParcel(Parcel in) {
            return new Gradient(in);
        }

        @Override
        public Gradient[] newArray(int size) {
            return new Gradient[size];
        }
    };
    @SerializedName("angle")
    private int angle;
    @SerializedName("centerX")
    private int centerX;
    @SerializedName("centerY")
    private int centerY;
    @SerializedName("gradientRadius")
    private int gradientRadius;
    @SerializedName("type")
    private String type;
    @SerializedName("useLevel")
    private boolean useLevel;
    @SerializedName("colors")
    private List<String> colors;

    /**
     * Reads centerY before centerX, the reverse of the declaration order; writeToParcel uses the
     * same order, so the pair survives a round trip. useLevel travels as one byte where any
     * nonzero value means true, and colors as a string list that comes back null if it was written
     * as null.
     */
    protected Gradient(Parcel in) {
        angle = in.readInt();
        centerY = in.readInt();
        centerX = in.readInt();
        gradientRadius = in.readInt();
        type = in.readString();
        useLevel = in.readByte() != 0;
        colors = in.createStringArrayList();
    }

    /**
     * Used by Gson: the numbers start at zero, useLevel at false and colors at null.
     */
    public Gradient() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getCenterX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public int getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(int gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * getUseLevel and isUseLevel both return the same field.
     */
    public boolean getUseLevel() {
        return useLevel;
    }

    public void setUseLevel(boolean useLevel) {
        this.useLevel = useLevel;
    }

    public boolean isUseLevel() {
        return useLevel;
    }

    /**
     * Must keep the parcel constructor's order, including centerY before centerX.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(angle);
        dest.writeInt(centerY);
        dest.writeInt(centerX);
        dest.writeInt(gradientRadius);
        dest.writeString(type);
        dest.writeByte((byte) (useLevel ? 1 : 0));
        dest.writeStringList(colors);
    }

}
