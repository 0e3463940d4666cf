/*
 * Bundles a poster's text, background, aspect ratio and draft flag, read by Gson through the
 * SerializedName keys and passed between screens as a Parcelable. Writing and reading take the
 * same four steps in the same order. Each nested object goes through writeParcelable and
 * readParcelable, with its own class loader, and the flag goes as one byte. A null text,
 * background or size comes back null after the round trip.
 */
package vn.cyneria.sytatra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One poster: text, background and aspect ratio. Drafts are the user's own posters, kept at the
 * start of the main list; templates are not drafts. Size may be null (fill the preview).
 */
public class TextArt implements Parcelable {

    public static final Creator<TextArt> CREATOR = new Creator<TextArt>() {
        @Override
        public TextArt createFromParcel(Parcel in) {
            return new TextArt(in);
        }

        @Override
        public TextArt[] newArray(int size) {
            return new TextArt[size];
        }
    };
    @SerializedName("text")
    private Text text;
    @SerializedName("background")
    private Background background;
    @SerializedName("size")
    private ShapeFormat size;
    /**
     * Stays false when the JSON has no "draft" key.
     */
    @SerializedName("draft")
    private boolean draft;

    public TextArt() {

    }

    /**
     * Text, background, size, then draft, matching writeToParcel.
     */
    protected TextArt(Parcel in) {
        // The class loader lets the Parcel find that type's CREATOR when it reads the object back.
        text = in.readParcelable(Text.class.getClassLoader());
        background = in.readParcelable(Background.class.getClassLoader());
        size = in.readParcelable(ShapeFormat.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        draft = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Text getText() {
        return text;
    }

    public void setText(Text text) {
        this.text = text;
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public ShapeFormat getSize() {
        return size;
    }

    public void setSize(ShapeFormat size) {
        this.size = size;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(text, flags);
        dest.writeParcelable(background, flags);
        dest.writeParcelable(size, flags);
        dest.writeByte((byte) (draft ? 1 : 0));
    }

}
