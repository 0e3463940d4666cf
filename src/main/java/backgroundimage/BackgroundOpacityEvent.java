package backgroundimage;

/**
 * The opacity of the background's colour layer, as a percent from 0 to 100.
 */
public class BackgroundOpacityEvent {

    public int opacity;

    public BackgroundOpacityEvent(int opacity) {
        this.opacity = opacity;
    }
}
