/*
 * Offers a horizontal strip of linear gradient presets read from the "gradients" asset, with the
 * editor's current background always placed first. The preset list is static, so it is parsed and
 * shuffled once per process and shared by every instance of this fragment. Each createAdapter call
 * swaps only the first entry for a fresh copy of the current background. A click cycles the chosen
 * gradient's angle, posts the background as an event and redraws that row.
 */
package vn.cyneria.sytatra.module.editor.background.gradientbackground;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.sytatra.util.AssetReader;

import app.ui.BaseRecyclerFragment;

import vn.cyneria.sytatra.model.Background;
import vn.cyneria.sytatra.model.Gradient;
import vn.cyneria.sytatra.model.PresetGradient;
import vn.cyneria.sytatra.module.editor.EditorActivity;

public class LinearGradientBackgroundFragment extends BaseRecyclerFragment {

    /**
     * Static list shared by all instances; after refreshGradients, index 0 holds the current
     * background and the rest hold presets.
     */
    private static final List<PresetGradient> presetGradients = new ArrayList<>();

    // The first entry always mirrors the editor's current background.
    private void addBackgroundGradient() {
        PresetGradient presetGradient = new PresetGradient();
        presetGradient.setBackground(EditorActivity.currentTextArt.getBackground());
        presetGradients.add(0, presetGradient);
    }

    private void refreshGradients() {
        // The first call loads the presets; later calls drop the stale first entry before a new
        // one is inserted, so the size stays at presets plus one (20 presets give 21 entries on
        // every call).
        if (presetGradients.isEmpty()) {
            presetGradients.addAll(loadPresetGradients());
        } else {
            presetGradients.remove(0);
        }
        addBackgroundGradient();
    }

    private List<PresetGradient> loadPresetGradients() {
        // The asset supplies each preset's colors; its Background is built below as a rectangle
        // with a linear gradient.
        List<PresetGradient> items = new Gson().fromJson(AssetReader.readAsset(getContext(), "gradients"), new TypeToken<List<PresetGradient>>() {}.getType());
        for (int i = 0; i < items.size(); i++) {
            Gradient gradient = new Gradient();
            gradient.setType("linear");
            gradient.setColors(items.get(i).getColors());
            Background background = new Background();
            background.setGradient(gradient);
            background.setShape("rectangle");
            items.get(i).setBackground(background);
        }
        // Seeding with nanoTime varies the order between loads, but the static list is loaded only
        // once per process.
        Collections.shuffle(items, new Random(System.nanoTime()));
        return items;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        refreshGradients();
        return new GradientBackgroundAdapter(presetGradients, this);
    }

    @Override
    protected int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public void onItemClick(View view, int position) {
        Background background = presetGradients.get(position).getBackground();
        // Each click rotates the gradient to the next of eight angles, then applies it, so the
        // preview shows the angle the poster keeps.
        if (background.getGradient() != null) {
            // Example: angle 3 becomes 4, while angle 7 becomes 8 and wraps to 0.
            int degree = background.getGradient().getAngle() + 1;
            if (degree > 7) {
                degree = 0;
            }
            background.getGradient().setAngle(degree);
        }
        // The event is posted before the redraw, and the redraw is skipped while no adapter
        // exists.
        postEvent(background);
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
