/*
 * Carries the drawable resource id of the sticker the user tapped.
 */
package sticker;

public class AddStickerEvent {

    public int drawableId;

    public AddStickerEvent(int drawableId) {
        this.drawableId = drawableId;
    }
}
