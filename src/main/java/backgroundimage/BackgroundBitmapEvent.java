package backgroundimage;

import android.graphics.Bitmap;

/**
 * A picked image for the editor's background, posted sticky so it still reaches the editor if it
 * is loaded before the editor registers again.
 */
public class BackgroundBitmapEvent {

    public Bitmap bitmap;

    public BackgroundBitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
