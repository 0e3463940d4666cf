package textstyle;

public class TextStyleEvent {

    private final int style;

    /**
     * Style codes: 1 clear, 2 italic, 3 bold, 4 underline, 5, 6 and 7 alignment normal, opposite
     * and center, 8 size up, 9 size down.
     */
    public TextStyleEvent(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
