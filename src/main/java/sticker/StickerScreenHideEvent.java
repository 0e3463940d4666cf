/*
 * A dataless event the sticker list posts once its view is destroyed.
 */
package sticker;

public class StickerScreenHideEvent {
}
