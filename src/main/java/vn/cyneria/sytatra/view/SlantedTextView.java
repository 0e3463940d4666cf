package vn.cyneria.sytatra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import vn.cyneria.sytatra.R;

/**
 * A ribbon across the top-right corner: a band at 45 degrees from the top edge to the right edge,
 * with the text centred along it.
 */
public class SlantedTextView extends View {

    // The band's edges, as distances from the corner along the top and right edges, in parts of
    // the view's side.
    private static final float BAND_NEAR = 0.3f;
    private static final float BAND_FAR = 0.8f;
    private static final float SQRT_2 = (float) Math.sqrt(2);

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bandPath = new Path();
    private final float maxTextSize;
    private String slantedText;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setStyle(Paint.Style.FILL);
        bandPaint.setColor(ContextCompat.getColor(context, R.color.ribbon_band));
        textPaint.setColor(ContextCompat.getColor(context, R.color.ribbon_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        maxTextSize = getResources().getDimension(R.dimen.ribbon_text_size);
        slantedText = context.getString(R.string.premium_ribbon_default);
    }

    public void setSlantedText(String text) {
        slantedText = text;
        invalidate();
    }

    public String getSlantedText() {
        return slantedText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight());
        if (side <= 0) {
            return;
        }
        float right = getWidth();
        float near = side * BAND_NEAR;
        float far = side * BAND_FAR;
        bandPath.reset();
        bandPath.moveTo(right - far, 0);
        bandPath.lineTo(right - near, 0);
        bandPath.lineTo(right, near);
        bandPath.lineTo(right, far);
        bandPath.close();
        canvas.drawPath(bandPath, bandPaint);

        if (slantedText == null || slantedText.isEmpty()) {
            return;
        }
        // The band is (far - near) / sqrt(2) thick. The text takes most of that, and shrinks if
        // it is longer than the band is at the text's top edge, the side nearer the corner.
        float thickness = (far - near) / SQRT_2;
        float textSize = Math.min(maxTextSize, thickness * 0.6f);
        textPaint.setTextSize(textSize);
        float middle = (near + far) / 2;
        float topOffset = middle - textSize / 2 * SQRT_2;
        float room = topOffset * SQRT_2 * 0.9f;
        float width = textPaint.measureText(slantedText);
        if (width > room) {
            textPaint.setTextSize(textSize * room / width);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float centreX = right - middle / 2;
        float centreY = middle / 2;
        canvas.save();
        canvas.rotate(45, centreX, centreY);
        canvas.drawText(slantedText, centreX, centreY - (metrics.ascent + metrics.descent) / 2, textPaint);
        canvas.restore();
    }
}
