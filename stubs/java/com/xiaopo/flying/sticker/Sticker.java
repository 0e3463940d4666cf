// Stand-in for the sticker library's Sticker base (what the app's calls need).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Something a StickerView draws.
 */
public abstract class Sticker {

    /** Natural width, or -1 if it has none. */
    public abstract int getWidth();

    /** Natural height, or -1 if it has none. */
    public abstract int getHeight();

    /** Draws the sticker filling the given bounds. */
    public abstract void draw(Canvas canvas, Rect bounds);
}
