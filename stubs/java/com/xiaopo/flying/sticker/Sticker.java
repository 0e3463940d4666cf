// Stand-in for the sticker library's Sticker base (what the app's calls need).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Something a StickerView draws. Its place is kept as the centre's fraction of the view's width
 * and height, so it stays put relative to the poster when the view is resized.
 */
public abstract class Sticker {
    float centerX = 0.5f;
    float centerY = 0.5f;

    /** Natural width, or -1 if it has none. */
    public abstract int getWidth();

    /** Natural height, or -1 if it has none. */
    public abstract int getHeight();

    /** Draws the sticker filling the given bounds. */
    public abstract void draw(Canvas canvas, Rect bounds);
}
