package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The poster text with its spans, shadow and size in sp. A last line starting with '#' is the
 * footer tag (see SpanUtils.removeStyleTag).
 */
public class Text implements Parcelable {

    public static final Creator<Text> CREATOR = new Creator<Text>() {
        @Override
        public Text createFromParcel(Parcel in) {
            return new Text(in);
        }

        @Override
        public Text[] newArray(int size) {
            return new Text[size];
        }
    };
    @SerializedName("text")
    private String text;
    /**
     * Editors add to and remove from this list in place, so it is never null.
     */
    @SerializedName("span")
    private List<Span> span = new ArrayList<>();
    @SerializedName("shadow")
    private Shadow shadow;
    @SerializedName("textSize")
    private int textSize;

    public Text() {

    }

    /**
     * Text, spans, shadow, then size, matching writeToParcel.
     */
    protected Text(Parcel in) {
        text = in.readString();
        in.readTypedList(span, Span.CREATOR);
        shadow = in.readParcelable(Shadow.class.getClassLoader());
        textSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * JSON with "span": null leaves the field null, so it is replaced here.
     */
    public List<Span> getSpan() {
        if (span == null) {
            span = new ArrayList<>();
        }
        return span;
    }

    public void setSpan(List<Span> span) {
        this.span = span != null ? span : new ArrayList<>();
    }

    public Shadow getShadow() {
        return shadow;
    }

    public void setShadow(Shadow shadow) {
        this.shadow = shadow;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeTypedList(getSpan());
        dest.writeParcelable(shadow, flags);
        dest.writeInt(textSize);
    }

}
