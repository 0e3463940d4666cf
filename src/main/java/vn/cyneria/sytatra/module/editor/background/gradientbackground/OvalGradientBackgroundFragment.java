/*
 * Offers radial gradient presets built from the same "gradients" asset, each starting at a radius
 * derived from the screen width. The starting radius is whatever defaultRadius holds when the
 * static list is first built, or 500 if onCreate has not yet set it. The list is built once and
 * reused by later instances, along with any radii already changed. The first click on an entry
 * selects it and posts it, and further clicks on that entry grow its radius in steps of 100.
 */
package vn.cyneria.sytatra.module.editor.background.gradientbackground;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.sytatra.util.AssetReader;

import app.ui.BaseRecyclerFragment;

import vn.cyneria.sytatra.model.Background;
import vn.cyneria.sytatra.model.Gradient;
import vn.cyneria.sytatra.model.PresetGradient;

public class OvalGradientBackgroundFragment extends BaseRecyclerFragment {

    private static List<PresetGradient> gradients;
    private int maxRadius;
    /**
     * -1 means nothing is selected, so the first click on any entry only selects it and never
     * changes its radius.
     */
    private int selectedIndex = -1;
    private int defaultRadius = 500;

    private List<PresetGradient> createGradients() {
        List<PresetGradient> items = new Gson().fromJson(AssetReader.readAsset(getContext(), "gradients"), new TypeToken<List<PresetGradient>>() {}.getType());
        for (int i = 0; i < items.size(); i++) {
            Gradient gradient = new Gradient();
            gradient.setType("linear");
            gradient.setColors(items.get(i).getColors());
            // The type is set twice; the later value, "radial", is the one kept.
            gradient.setType("radial");
            gradient.setGradientRadius(defaultRadius);
            Background background = new Background();
            background.setGradient(gradient);
            background.setShape("rectangle");
            items.get(i).setBackground(background);
        }
        Collections.shuffle(items, new Random(System.nanoTime()));
        return items;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Built only once per process, so later fragments keep the first instance's starting
        // radii.
        if (gradients == null) {
            gradients = createGradients();
        }
        return new GradientBackgroundAdapter(gradients, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Background background = gradients.get(position).getBackground();
        // A repeated click on the same item grows the radius, wrapping back to 500.
        if (selectedIndex != position) {
            selectedIndex = position;
        } else if (background.getGradient() != null) {
            // Example with maxRadius 1620: 1500 becomes 1600, then 1700, which exceeds the limit
            // and resets to 500.
            int radius = background.getGradient().getGradientRadius() + 100;
            if (radius > maxRadius) {
                radius = 500;
            }
            background.getGradient().setGradientRadius(radius);
        }
        // Posted on every click, including the first click that only selects the entry.
        postEvent(background);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Integer math; a 1080-pixel width gives maxRadius 1620 and defaultRadius 720, while a
        // 300-pixel width gives 450, raised to 600, and 200, raised to 500.
        maxRadius = (metrics.widthPixels * 3) / 2;
        if (maxRadius < 500) {
            maxRadius = 600;
        }
        defaultRadius = (metrics.widthPixels * 2) / 3;
        if (defaultRadius < 500) {
            defaultRadius = 500;
        }
    }
}
