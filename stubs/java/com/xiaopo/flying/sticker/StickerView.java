// Stand-in for the sticker library's StickerView (the app's calls only).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the stickers added over its children, each centred and fitted in a square a third of the
 * view's smaller side. The last added one is the current sticker and gets a thin border.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private Sticker currentSticker;
    private boolean hideBorderAndIcon;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
    }

    /**
     * Stickers here stay where they are put, so locking and constraining them changes nothing.
     */
    public void setLocked(boolean locked) {
    }

    public void setConstrained(boolean constrained) {
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void setHideBorderAndIcon(boolean hideBorderAndIcon) {
        this.hideBorderAndIcon = hideBorderAndIcon;
        invalidate();
    }

    /**
     * Deselects the current sticker, so no border shows.
     */
    public void clearCurrentSticker() {
        currentSticker = null;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            computeBounds(sticker, bounds);
            sticker.draw(canvas, bounds);
        }
        if (currentSticker != null && !hideBorderAndIcon) {
            computeBounds(currentSticker, bounds);
            canvas.drawRect(bounds, borderPaint);
        }
    }

    /**
     * The sticker's natural shape fitted in a square a third of the smaller side, in the middle
     * of the view. One with no natural size is square.
     */
    private void computeBounds(Sticker sticker, Rect out) {
        float side = Math.min(getWidth(), getHeight()) / 3f;
        float w = side;
        float h = side;
        if (sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            float scale = side / Math.max(sticker.getWidth(), sticker.getHeight());
            w = sticker.getWidth() * scale;
            h = sticker.getHeight() * scale;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        out.set(Math.round(cx - w / 2), Math.round(cy - h / 2), Math.round(cx + w / 2), Math.round(cy + h / 2));
    }
}
