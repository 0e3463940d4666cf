/*
 * Binds the shared PostItem list to a staggered grid with two row kinds: items carrying a TextArt
 * get a template card, and items without one get a header row. The list is read by reference, so
 * the owner's notify calls keep the grid in sync. Clicks and long clicks on a card are forwarded
 * to the ItemActionListener with the holder's current adapter position.
 */
package vn.cyneria.sytatra.module.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import vn.cyneria.sytatra.R;

public class TemplateAdapter extends RecyclerView.Adapter {
    private final List<PostItem> items;
    private ItemActionListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    // 1: template item, 2: header item
    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the item has a TextArt; the PostItem draft flag plays
        // no part here.
        PostItem postItem = items.get(position);
        if (postItem.getTextArt() != null) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
                templateViewHolder.bind(items.get(position), listener);

                StaggeredGridLayoutManager.LayoutParams layoutParams  = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // Draft items span every column, while other cards take a single column.
                layoutParams.setFullSpan(items.get(position).isDraft());
                break;
            case 2:
                StaggeredGridLayoutManager.LayoutParams headerLayoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // Header rows span the full width regardless of the item.
                headerLayoutParams.setFullSpan(true);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind(items.get(position));
                break;

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new TemplateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_item, parent, false));

            // Any type other than 1 gets a header holder.
            default:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false));
        }
    }

    public TemplateAdapter(List<PostItem> items, ItemActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Positions passed here can be -1 (RecyclerView.NO_POSITION) while a holder is being removed,
     * so implementations check the range.
     */
    public interface ItemActionListener {
        boolean onItemLongClick(int position);

        void onItemClick(int position);
    }

    static class TemplateViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View layout;
        View selectorView;

        /**
         * Listeners are recreated on each bind and read the position at click time, so they stay
         * correct after inserts and removals shift items.
         */
        void bind(PostItem postItem, ItemActionListener listener) {
            textView.setBackgroundDrawable(postItem.getBackground());
            textView.setText(postItem.getText());
            selectorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
            selectorView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        return listener.onItemLongClick(getAdapterPosition());
                    }
                    return false;
                }
            });
        }

        TemplateViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txt_template);
            layout = view.findViewById(R.id.lay_template);
            selectorView = view.findViewById(R.id.view_selector);

        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerView;

        /**
         * The header text is hidden when the item has no title, but the row itself still takes its
         * full-width slot.
         */
        void bind(PostItem postItem) {
            if (postItem.getTitle() != null) {
                headerView.setVisibility(View.VISIBLE);
                headerView.setText(postItem.getTitle());
            } else {
                headerView.setVisibility(View.GONE);
            }
        }

        HeaderViewHolder(View view) {
            super(view);
            headerView = view.findViewById(R.id.txt_header);
        }
    }
}
