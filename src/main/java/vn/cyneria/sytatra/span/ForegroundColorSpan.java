/*
 * A character span that sets the paint's colour to the stored ARGB int at draw time; it leaves
 * text metrics untouched.
 */
package vn.cyneria.sytatra.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Text color, an ARGB int.
 */
public class ForegroundColorSpan extends CharacterStyle implements UpdateAppearance {

    /**
     * Zero, fully transparent, when built with the no-argument constructor.
     */
    private int color;

    public ForegroundColorSpan() {

    }

    public ForegroundColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
    }

}
