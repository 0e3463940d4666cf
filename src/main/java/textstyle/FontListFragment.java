/*
 * Lists the font files under assets/font, shows each name without its extension in its own
 * typeface, and posts a ChangeTypefaceEvent with the typeface and file name on a tap.
 * createAdapter reads the asset list once into fonts, which binding and clicks both index by
 * position.
 */
package textstyle;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.sytatra.util.FontCache;

import app.ui.BaseRecyclerFragment;
import app.ui.SimpleListAdapter;

import vn.cyneria.sytatra.R;

/**
 * The style panel's page of the fonts in assets/font, each shown in its own typeface.
 */
public class FontListFragment extends BaseRecyclerFragment {

    private List<String> fonts;

    private static Typeface loadTypeface(String fontName) {
        // Asset paths are relative to assets, so "Roboto-Light.ttf" loads "font/Roboto-Light.ttf".
        return FontCache.getInstance().getAssetTypeface("font/" + fontName);
    }

    private List<String> listFonts() {
        try {
            return Arrays.asList(getContext().getAssets().list("font"));
        } catch (IOException e) {
            // If the folder can't be listed, the list is empty and the page shows no rows.
            return Collections.emptyList();
        }
    }

    private void bindFont(View itemView, int position) {
        String fontName = fonts.get(position);
        TextView fontText = (TextView) itemView;
        // The name is shown without its extension, e.g. "Roboto-Light".
        int dot = fontName.lastIndexOf('.');
        // A name starting with a dot, such as ".ttf", has dot 0 and is shown whole.
        fontText.setText(dot > 0 ? fontName.substring(0, dot) : fontName);
        fontText.setTypeface(loadTypeface(fontName));
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        fonts = listFonts();
        return new SimpleListAdapter(fonts, R.layout.font_item, this::bindFont, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        String fontName = fonts.get(position);
        postEvent(new ChangeTypefaceEvent(loadTypeface(fontName), fontName));
    }
}
