package vn.cyneria.sytatra.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the covered text in the given typeface. Bold or italic already asked for by an earlier
 * StyleSpan is kept, faked when the typeface lacks it. A null typeface changes nothing.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private Typeface typeface;

    public CustomTypefaceSpan() {

    }

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        if (typeface == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        StyleSpan.setTypeface(paint, typeface, old == null ? Typeface.NORMAL : old.getStyle());
    }

}
