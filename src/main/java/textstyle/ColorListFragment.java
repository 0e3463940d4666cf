/*
 * Lists the colour strings of the panel_text_colors resource, paints each row's swatch with its
 * colour, and posts a ForegroundColorEvent with the tapped string.
 */
package textstyle;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.ui.BaseRecyclerFragment;
import app.ui.SimpleListAdapter;

import vn.cyneria.sytatra.R;

/**
 * The style panel's page of text colours, from the panel_text_colors array.
 */
public class ColorListFragment extends BaseRecyclerFragment {

    private List<String> colors;

    private void bindColor(View itemView, int position) {
        itemView.findViewById(R.id.view_color).setBackgroundColor(Color.parseColor(colors.get(position)));
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Filled here rather than at the field, since resources need an attached context; binding
        // and clicks both read this list by position.
        colors = Arrays.asList(getResources().getStringArray(R.array.panel_text_colors));
        return new SimpleListAdapter(colors, R.layout.color_item, this::bindColor, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        postEvent(new ForegroundColorEvent(colors.get(position)));
    }
}
