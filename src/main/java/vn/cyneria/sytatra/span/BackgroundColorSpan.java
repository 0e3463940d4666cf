package vn.cyneria.sytatra.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Color behind the text, an ARGB int. The editor marks the selected range with it.
 */
public class BackgroundColorSpan extends CharacterStyle implements UpdateAppearance {

    private int color;

    public BackgroundColorSpan() {

    }

    public BackgroundColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.bgColor = color;
    }

}
