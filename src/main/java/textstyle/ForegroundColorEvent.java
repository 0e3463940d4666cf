/*
 * Carries the colour string of a tapped swatch in the colour list.
 */
package textstyle;

public class ForegroundColorEvent {

    private final String color;

    /**
     * color is "#RRGGBB".
     */
    public ForegroundColorEvent(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
