/*
 * Adapts a list to a RecyclerView in which every row uses the same layout. The adapter only counts
 * and inflates; the caller's ItemBinder fills each row by position, and one shared
 * ItemClickListener hears every click. Each holder wires its root view once, at creation, so a
 * recycled row reports the position it holds at click time.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The adapter of the editor's plain lists (sizes, stickers, fonts, colours): each item inflates one
 * layout that the binder fills, and a click on it reports its position to the listener.
 */
public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.ItemViewHolder> {

    /**
     * Gets the row's root view and only a position, so the binder looks up its own item.
     */
    public interface ItemBinder {
        void bind(View itemView, int position);
    }

    private final List<?> items;
    private final int layoutId;
    private final ItemBinder binder;
    private final ItemClickListener listener;

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemClickListener listener;

        ItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // Set once per holder rather than on each bind, since the position is read only when
            // the click happens.
            itemView.setOnClickListener(this::onItemViewClick);
        }

        private void onItemViewClick(View view) {
            // getAdapterPosition gives the row's current place in the adapter, and that value is
            // passed on as it is.
            listener.onItemClick(view, getAdapterPosition());
        }
    }

    public SimpleListAdapter(List<?> items, int layoutId, ItemBinder binder, ItemClickListener listener) {
        this.items = items;
        this.layoutId = layoutId;
        this.binder = binder;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        binder.bind(holder.itemView, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only lets
        // the layout's params resolve.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), listener);
    }
}
