/*
 * A dataless event the style panel posts when its view is destroyed.
 */
package textstyle;

public class RemoveHighlightEvent {
}
