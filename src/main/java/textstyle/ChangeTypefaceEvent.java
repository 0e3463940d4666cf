package textstyle;

import android.graphics.Typeface;

public class ChangeTypefaceEvent {

    private final Typeface typeface;
    private final String fontName;

    /**
     * fontName is the font's file name in assets/font, e.g. "Roboto-Light.ttf".
     */
    public ChangeTypefaceEvent(Typeface typeface, String fontName) {
        this.typeface = typeface;
        this.fontName = fontName;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getFontName() {
        return fontName;
    }
}
