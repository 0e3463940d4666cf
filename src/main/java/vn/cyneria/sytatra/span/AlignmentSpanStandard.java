/*
 * Turns a stored number into a paragraph alignment for Android text layout. The no-argument
 * constructor leaves the number at 0, which gives normal alignment.
 */
package vn.cyneria.sytatra.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/**
 * Paragraph alignment by number: 0 normal, 1 opposite, 2 center. Any other number is normal.
 */
public class AlignmentSpanStandard implements AlignmentSpan {

    private int alignment;

    public AlignmentSpanStandard() {

    }

    public AlignmentSpanStandard(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public Layout.Alignment getAlignment() {
        // For example, 1 gives ALIGN_OPPOSITE, which right-aligns left-to-right text.
        switch (alignment) {
            case 1:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case 2:
                return Layout.Alignment.ALIGN_CENTER;
            case 0:
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

}
