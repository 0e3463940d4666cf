// Stand-in for the sticker library's DrawableSticker (the app's calls only).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        // Fills the given bounds; the library draws through the sticker's matrix.
        drawable.setBounds(bounds);
        drawable.draw(canvas);
    }
}
