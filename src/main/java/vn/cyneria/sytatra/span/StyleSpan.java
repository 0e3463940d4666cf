package vn.cyneria.sytatra.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Bold, italic or both (Typeface.BOLD, ITALIC, BOLD_ITALIC) added to the paint's current style,
 * faked when the typeface has no such face.
 */
public class StyleSpan extends MetricAffectingSpan {

    private int style;

    public StyleSpan() {

    }

    public StyleSpan(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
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
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? Typeface.NORMAL : old.getStyle();
        int want = oldStyle | style;
        setTypeface(paint, old == null ? Typeface.defaultFromStyle(want) : Typeface.create(old, want), want);
    }

    /**
     * Sets the typeface on the paint, faking the parts of style that it has no face for.
     */
    static void setTypeface(Paint paint, Typeface typeface, int style) {
        int fake = style & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

}
