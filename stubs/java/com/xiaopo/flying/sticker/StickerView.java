// Stand-in for the sticker library's StickerView (the app's calls only).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the stickers added over its children. Each sticker starts centred, fitted in a square a
 * third of the view's smaller side. The last added or touched one is the current sticker and gets
 * a thin border; unless locked, it can be dragged, and when constrained it stays inside the view.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private Sticker currentSticker;
    private Sticker draggedSticker;
    private float lastX;
    private float lastY;
    private boolean locked;
    private boolean constrained;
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

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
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
    public void B() {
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedSticker = findStickerAt(event.getX(), event.getY());
                if (draggedSticker == null) {
                    return super.onTouchEvent(event);
                }
                currentSticker = draggedSticker;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedSticker != null) {
                    moveSticker(draggedSticker, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedSticker != null) {
                    draggedSticker = null;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private Sticker findStickerAt(float x, float y) {
        // The last drawn is on top, so it is hit first.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            computeBounds(stickers.get(i), bounds);
            if (bounds.contains((int) x, (int) y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void moveSticker(Sticker sticker, float dx, float dy) {
        int width = getWidth();
        int height = getHeight();
        float x = sticker.centerX * width + dx;
        float y = sticker.centerY * height + dy;
        if (constrained) {
            computeBounds(sticker, bounds);
            x = clamp(x, bounds.width() / 2f, width - bounds.width() / 2f);
            y = clamp(y, bounds.height() / 2f, height - bounds.height() / 2f);
        }
        sticker.centerX = x / width;
        sticker.centerY = y / height;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The sticker's natural shape fitted in a square a third of the smaller side, around its
     * centre. One with no natural size is square.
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
        float cx = sticker.centerX * getWidth();
        float cy = sticker.centerY * getHeight();
        out.set(Math.round(cx - w / 2), Math.round(cy - h / 2), Math.round(cx + w / 2), Math.round(cy + h / 2));
    }
}
