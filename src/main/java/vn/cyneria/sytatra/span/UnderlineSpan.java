/*
 * Turns on underlining for the covered text at draw time; it changes appearance only, never
 * metrics.
 */
package vn.cyneria.sytatra.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class UnderlineSpan extends CharacterStyle implements UpdateAppearance {

    public UnderlineSpan() {

    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(true);
    }

}
