/*
 * Shows the sticker drawables in a list and posts an AddStickerEvent with the tapped one's id.
 * Both binding and clicks index STICKERS, so a position means the same drawable in each. Each time
 * its view is torn down, it posts StickerScreenHideEvent.
 */
package sticker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.ui.BaseRecyclerFragment;
import app.ui.SimpleListAdapter;

import vn.cyneria.sytatra.R;

/**
 * The editor's sticker panel. It posts StickerScreenHideEvent when it closes.
 */
public class StickerListFragment extends BaseRecyclerFragment {

    private static final List<Integer> STICKERS = Arrays.asList(R.drawable.sticker_circle, R.drawable.sticker_square,
            R.drawable.sticker_triangle, R.drawable.sticker_star, R.drawable.sticker_heart, R.drawable.sticker_diamond);

    private void bindSticker(View itemView, int position) {
        ((ImageView) itemView).setImageResource(STICKERS.get(position));
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // This fragment is the click listener, so taps come back to onItemClick.
        return new SimpleListAdapter(STICKERS, R.layout.sticker_item, this::bindSticker, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        postEvent(new AddStickerEvent(STICKERS.get(position)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, not only when the fragment itself is destroyed.
        postEvent(new StickerScreenHideEvent());
    }
}
