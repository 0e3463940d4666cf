/*
 * Describes how a shape drawable looks: the shape name, solid fill, gradient, stroke, corners and
 * padding. Gson fills it from the JSON keys named in the annotations, and it moves between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. fromColor builds the simple case of
 * a rectangle with one solid color.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Background implements Parcelable {

    /**
     * Shape names used by this class. The field is a plain String, so the JSON can hold any other
     * value too.
     */
    public static final String RECTANGLE = "rectangle",
            OVAL = "oval",
            RING = "ring";
    public static final Creator<Background> CREATOR = new Creator<Background>() {
        @Override
        public Background createFromParcel(Parcel in) {
            return new Background(in);
        }

        @Override
        public Background[] newArray(int size) {
            return new Background[size];
        }
    };

    @SerializedName("corners")
    private Corners corners;
    @SerializedName("gradient")
    private Gradient gradient;
    @SerializedName("padding")
    private Padding padding;
    @SerializedName("shape")
    private String shape;
    @SerializedName("solid")
    private Solid solid;
    @SerializedName("stroke")
    private Stroke stroke;

    /**
     * Each nested part is read with its own class loader and may come back null, since
     * writeParcelable also writes absent parts.
     */
    protected Background(Parcel in) {
        corners = in.readParcelable(Corners.class.getClassLoader());
        gradient = in.readParcelable(Gradient.class.getClassLoader());
        padding = in.readParcelable(Padding.class.getClassLoader());
        shape = in.readString();
        solid = in.readParcelable(Solid.class.getClassLoader());
        stroke = in.readParcelable(Stroke.class.getClassLoader());
    }

    /**
     * Gson calls this constructor, so any part missing from the JSON stays null.
     */
    public Background() {

    }

    /**
     * Example: fromColor("#FF0000") gives a rectangle with a Solid of that color and no gradient,
     * stroke, corners or padding.
     */
    public static Background fromColor(String colorName) {
        Background background = new Background();
        background.setSolid(new Solid(colorName));
        background.setShape(Background.RECTANGLE);
        return background;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Corners getCorners() {
        return corners;
    }

    public void setCorners(Corners corners) {
        this.corners = corners;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    public Padding getPadding() {
        return padding;
    }

    public void setPadding(Padding padding) {
        this.padding = padding;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public Solid getSolid() {
        return solid;
    }

    public void setSolid(Solid solid) {
        this.solid = solid;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    /**
     * The order must mirror the parcel constructor: corners, gradient, padding, shape, solid,
     * stroke.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(corners, flags);
        dest.writeParcelable(gradient, flags);
        dest.writeParcelable(padding, flags);
        dest.writeString(shape);
        dest.writeParcelable(solid, flags);
        dest.writeParcelable(stroke, flags);
    }

}
