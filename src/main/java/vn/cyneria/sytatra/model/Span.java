package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A span to build: the simple class name in the span package, the part of the text it covers
 * (applyFor, as read by SpanUtils) and the field values to set. Attributes may be null.
 */
public class Span implements Parcelable {

    public static final Creator<Span> CREATOR = new Creator<Span>() {
        @Override
        public Span createFromParcel(Parcel in) {
            return new Span(in);
        }

        @Override
        public Span[] newArray(int size) {
            return new Span[size];
        }
    };
    @SerializedName("name")
    private String name;
    @SerializedName("applyFor")
    private String applyFor;
    @SerializedName("attributes")
    private List<Attribute> attributes;

    public Span() {

    }

    /**
     * Name, applyFor, then attributes, matching writeToParcel. A null list comes back as null.
     */
    protected Span(Parcel in) {
        name = in.readString();
        applyFor = in.readString();
        attributes = in.createTypedArrayList(Attribute.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApplyFor() {
        return applyFor;
    }

    public void setApplyFor(String applyFor) {
        this.applyFor = applyFor;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(applyFor);
        dest.writeTypedList(attributes);
    }

}
