package size;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.ui.BaseRecyclerFragment;
import app.ui.SimpleListAdapter;

import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.model.ShapeFormat;

/**
 * The editor's size panel: a list of aspect ratios for the picture.
 */
public class SizeListFragment extends BaseRecyclerFragment {

    private static final List<ShapeFormat> FORMATS = Arrays.asList(new ShapeFormat(1, 1), new ShapeFormat(4, 5),
            new ShapeFormat(5, 4), new ShapeFormat(3, 4), new ShapeFormat(4, 3), new ShapeFormat(2, 3),
            new ShapeFormat(3, 2), new ShapeFormat(9, 16), new ShapeFormat(16, 9));

    private void bindFormat(View itemView, int position) {
        ShapeFormat format = FORMATS.get(position);
        ((TextView) itemView).setText(format.aspectWidth + ":" + format.aspectHeight);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new SimpleListAdapter(FORMATS, R.layout.size_item, this::bindFormat, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        ShapeFormat format = FORMATS.get(position);
        // A new object each time: the editor keeps the posted one as the picture's size.
        postEvent(new ShapeFormat(format.aspectWidth, format.aspectHeight));
    }
}
