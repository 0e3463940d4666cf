/*
 * Holds one field name and its value as strings, read by Gson from "field" and "value" and passed
 * between components as a Parcelable. Gson builds it through the no-argument constructor. The
 * Parcel constructor must read the two strings in the order writeToParcel writes them, or field
 * and value come back swapped.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One field of a span and its value as text, e.g. "style" and "1", set by SpanUtils.createSpan.
 */
public class Attribute implements Parcelable {

    /**
     * Parcel readers, such as createTypedArrayList in Span, use this to rebuild each attribute.
     */
    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
    @SerializedName("field")
    private String field;
    @SerializedName("value")
    private String value;

    public Attribute() {

    }

    public Attribute(String field, String value) {
        this.field = field;
        this.value = value;
    }

    /**
     * Field before value, matching writeToParcel.
     */
    protected Attribute(Parcel in) {
        field = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are inside, so no content flags are set.
        return 0;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(field);
        dest.writeString(value);
    }

}
