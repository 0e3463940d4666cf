/*
 * Edits the shadow of the text art being edited: horizontal offset, vertical offset, blur radius
 * and color. onActivityCreated takes the Shadow from the Text of EditorActivity.currentTextArt,
 * creating and attaching a Text or Shadow when one is missing, so edits land on the same object
 * the text art holds. Each button changes one field by one step, refreshes its label and posts the
 * whole Shadow on the default EventBus. The color picker stores the chosen color as a hex string
 * and hands the Shadow to postEvent. Every handler reads the shadow field, so a click before
 * onActivityCreated has run would fail.
 */
package textshadow;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import org.greenrobot.eventbus.EventBus;
import app.ui.BaseFragment;

import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.model.Shadow;
import vn.cyneria.sytatra.model.Text;
import vn.cyneria.sytatra.module.editor.EditorActivity;

public class TextShadowFragment extends BaseFragment {

    TextView dxText;
    TextView dyText;
    TextView radiusText;
    CardView colorCard;

    /**
     * The object taken from, or attached to, the current text art's Text in onActivityCreated; it
     * stays null until then.
     */
    private Shadow shadow;

    @Override
    protected int getLayoutId() {
        return R.layout.text_shadow_fragment;
    }


    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels and the color card are looked up here so that onActivityCreated can fill them
        // from the loaded shadow.
        dxText = view.findViewById(R.id.txt_dx);
        dyText = view.findViewById(R.id.txt_dy);
        radiusText = view.findViewById(R.id.txt_radius);
        colorCard = view.findViewById(R.id.iv_shadow_color);
        view.findViewById(R.id.iv_add_dx).setOnClickListener(this::onAddDxClick);
        view.findViewById(R.id.iv_remove_dx).setOnClickListener(this::onRemoveDxClick);

        view.findViewById(R.id.iv_add_dy).setOnClickListener(this::onAddDyClick);
        view.findViewById(R.id.iv_remove_dy).setOnClickListener(this::onRemoveDyClick);

        view.findViewById(R.id.iv_add_radius).setOnClickListener(this::onAddRadiusClick);
        view.findViewById(R.id.iv_remove_radius).setOnClickListener(this::onRemoveRadiusClick);

        view.findViewById(R.id.iv_shadow_color).setOnClickListener(this::onShadowColorClick);

    }

    private void onAddDxClick(View view) {
        addDx();
    }

    private void onRemoveDxClick(View view) {
        removeDx();
    }

    private void onAddDyClick(View view) {
        addDy();
    }

    private void onRemoveDyClick(View view) {
        removeDy();
    }

    private void onAddRadiusClick(View view) {
        addRadius();
    }

    private void onRemoveRadiusClick(View view) {
        removeRadius();
    }

    private void onShadowColorClick(View view) {
        showColorPicker();
    }

    /**
     * A radius of zero is raised to 1 by any offset change. For example, with dx 0 and radius 0,
     * one click gives dx 1 and radius 1, and both labels are refreshed before the event is posted.
     */
    public void addDx() {
        shadow.setShadowDx(shadow.getShadowDx() + 1);
        dxText.setText(String.valueOf(shadow.getShadowDx()));
        if (shadow.getShadowRadius() == 0) {
            shadow.setShadowRadius(1);
            radiusText.setText(String.valueOf(shadow.getShadowRadius()));
        }
        EventBus.getDefault().post(shadow);
    }

    public void addDy() {
        shadow.setShadowDy(shadow.getShadowDy() + 1);
        dyText.setText(String.valueOf(shadow.getShadowDy()));
        if (shadow.getShadowRadius() == 0) {
            shadow.setShadowRadius(1);
            radiusText.setText(String.valueOf(shadow.getShadowRadius()));
        }
        EventBus.getDefault().post(shadow);
    }

    public void addRadius() {
        shadow.setShadowRadius(shadow.getShadowRadius() + 1);
        radiusText.setText(String.valueOf(shadow.getShadowRadius()));
        EventBus.getDefault().post(shadow);
    }

    /**
     * The offsets have no lower bound, so dx can go below zero (0, -1, -2, and so on), while the
     * radius is still raised from 0 to 1.
     */
    public void removeDx() {
        shadow.setShadowDx(shadow.getShadowDx() - 1);
        dxText.setText(String.valueOf(shadow.getShadowDx()));
        if (shadow.getShadowRadius() == 0) {
            shadow.setShadowRadius(1);
            radiusText.setText(String.valueOf(shadow.getShadowRadius()));
        }
        EventBus.getDefault().post(shadow);
    }

    public void removeDy() {
        shadow.setShadowDy(shadow.getShadowDy() - 1);
        dyText.setText(String.valueOf(shadow.getShadowDy()));
        if (shadow.getShadowRadius() == 0) {
            shadow.setShadowRadius(1);
            radiusText.setText(String.valueOf(shadow.getShadowRadius()));
        }
        EventBus.getDefault().post(shadow);
    }

    /**
     * The radius stops at zero, and a click at zero posts nothing. A later offset change sets it
     * back to 1.
     */
    public void removeRadius() {
        if (shadow.getShadowRadius() == 0) {
            return;
        }
        shadow.setShadowRadius(shadow.getShadowRadius() - 1);
        radiusText.setText(String.valueOf(shadow.getShadowRadius()));
        EventBus.getDefault().post(shadow);
    }


    public void showColorPicker() {
        // The dialog opens on the current color; Color.parseColor throws IllegalArgumentException
        // if the stored string cannot be parsed.
        ColorPickerDialog colorPicker = ColorPickerDialog.newBuilder()
                .setColor(Color.parseColor(shadow.getShadowColor()))
                .create();
        colorPicker.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                // The card shows the full picked color, while the model keeps only the RGB part: a
                // picked 0x80FF0000 becomes "#FF0000".
                colorCard.setCardBackgroundColor(color);
                // Stored as "#RRGGBB", alpha dropped
                shadow.setShadowColor(String.format("#%06X", (0xFFFFFF & color)));
                postEvent(shadow);
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });
        // getActivity() must return the hosting activity, so this works only while the fragment is
        // attached.
        colorPicker.show(getActivity().getSupportFragmentManager(), "color-picker-dialog");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // There are three cases: an existing Shadow is shown and kept; a Text without a Shadow
        // gets a new one; a missing Text is created along with a new Shadow.
        if (EditorActivity.currentTextArt.getText() != null) {
            if (EditorActivity.currentTextArt.getText().getShadow() != null) {
                shadow = EditorActivity.currentTextArt.getText().getShadow();
                dxText.setText(String.valueOf(shadow.getShadowDx()));
                dyText.setText(String.valueOf(shadow.getShadowDy()));
                radiusText.setText(String.valueOf(shadow.getShadowRadius()));
                colorCard.setCardBackgroundColor(Color.parseColor(shadow.getShadowColor()));
                // Returning here skips the setShadow call, since this Shadow already belongs to
                // the Text.
                return;
            } else {
                shadow = new Shadow();
            }
        } else {
            shadow = new Shadow();
            EditorActivity.currentTextArt.setText(new Text());
        }

        // The new Shadow is attached here with its default values, and its labels and card are not
        // refreshed from it.
        EditorActivity.currentTextArt.getText().setShadow(shadow);
    }
}
