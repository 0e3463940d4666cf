/*
 * A metric-affecting span that multiplies the paint's current text size by a stored factor, both
 * when measuring and when drawing, so layout and rendering agree.
 */
package vn.cyneria.sytatra.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Scales the text size by proportion, e.g. 1.2 for a fifth larger.
 */
public class RelativeSizeSpan extends MetricAffectingSpan {

    private float proportion;

    public RelativeSizeSpan() {

    }

    public RelativeSizeSpan(float proportion) {
        this.proportion = proportion;
    }

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Multiplies rather than sets the size: a 10px paint with proportion 1.5 draws at 15px.
        paint.setTextSize(paint.getTextSize() * proportion);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(paint.getTextSize() * proportion);
    }

}
