/*
 * Animates a view's layout width and height from its size at construction to a target size, over
 * 300 ms with deceleration. Each frame rewrites the layout params and requests a new layout.
 */
package app.sytatra.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {

    private final int targetHeight;
    private final View view;
    private final int targetWidth;
    private final int startWidth;
    private final int startHeight;

    public ResizeAnimation(View view, int targetHeight, int targetWidth) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        // The start size is captured here, so the view must already be laid out. Before layout,
        // getWidth and getHeight return 0.
        startWidth = view.getWidth();
        startHeight = view.getHeight();
        setInterpolator(new DecelerateInterpolator());
        setDuration(300);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Each axis blends linearly. A start height of 100, a target of 300 and an
        // interpolatedTime of 0.5 give 100 + 200 * 0.5 = 200.
        view.getLayoutParams().height = (int) (startHeight
                + (targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().width = (int) (startWidth
                + (targetWidth - startWidth) * interpolatedTime);
        // Changing the layout params alone has no visible effect until a layout pass runs.
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
