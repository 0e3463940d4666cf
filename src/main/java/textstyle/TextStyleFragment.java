package textstyle;

import android.os.Bundle;
import android.view.View;

import app.ui.BaseFragment;

import vn.cyneria.sytatra.R;

/**
 * The style panel's page of text styles: each control posts its TextStyleEvent code.
 */
public class TextStyleFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.text_style_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In the order of the style codes: the control at index i posts code i + 1.
        int[] ids = {R.id.txt_clear, R.id.txt_italic, R.id.txt_bold, R.id.txt_underline, R.id.txt_align_left,
                R.id.txt_align_right, R.id.txt_align_center, R.id.txt_size_up, R.id.txt_size_down};
        for (int i = 0; i < ids.length; i++) {
            int style = i + 1;
            view.findViewById(ids[i]).setOnClickListener(v -> changeStyle(style));
        }
    }

    public void changeStyle(int style) {
        postEvent(new TextStyleEvent(style));
    }
}
