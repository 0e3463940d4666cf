/*
 * Shows a list of PresetGradient entries in a RecyclerView and paints each row's layout with a
 * drawable built from that entry's Background. A tap on a row's selector view goes through the
 * view holder to the shared ItemClickListener, which receives the row layout and the adapter
 * position. The adapter keeps the caller's list object rather than a copy, so changes the caller
 * makes to those entries appear once a row is notified.
 */
package vn.cyneria.sytatra.module.editor.background.gradientbackground;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.sytatra.util.SpanUtils;

import app.ui.ItemClickListener;

import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.model.PresetGradient;

public class GradientBackgroundAdapter extends RecyclerView.Adapter {

    private List<PresetGradient> items;
    private ItemClickListener listener;

    static class GradientViewHolder extends RecyclerView.ViewHolder {

        View itemLayout;
        private ItemClickListener listener;

        public GradientViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.lay_item);
            // Only the selector child view takes clicks, but the listener is handed the row layout
            // view.
            itemView.findViewById(R.id.view_selector).setOnClickListener(view -> onSelectorClick(view));
            this.listener = listener;
        }

        private void onSelectorClick(View view) {
            dispatchSelection();
        }

        void dispatchSelection() {
            listener.onItemClick(itemLayout, getAdapterPosition());
        }
    }

    GradientBackgroundAdapter(List<PresetGradient> items, ItemClickListener listener){
        this.items= items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void bindItem(GradientViewHolder holder, int position) {
        // The drawable is rebuilt on every bind, so an edited angle or radius on the entry's
        // Background shows after notifyItemChanged.
        holder.itemLayout.setBackgroundDrawable(SpanUtils.buildBackgroundDrawable(items.get(position).getBackground(), true));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((GradientViewHolder) viewHolder, position);
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new GradientViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_background_item, parent, false), listener);
    }
}
