/*
 * A dataless event the image page posts to drop the background image.
 */
package backgroundimage;

public class RemoveBackgroundImageEvent {
}
