/*
 * Base for a fragment that is a single list: when the view is created it gives the recycler a
 * linear layout manager, fixed size, default animations and spacing, then installs the adapter a
 * subclass builds. Subclasses also take item clicks through ItemClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpacingItemDecoration;
import vn.cyneria.sytatra.R;

public abstract class BaseRecyclerFragment extends BaseFragment implements ItemClickListener{

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view;
    }

    /**
     * Horizontal unless overridden; createLayoutManager reads it, so overriding either changes the
     * layout.
     */
    protected int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    protected RecyclerView.LayoutManager createLayoutManager(){
        return new LinearLayoutManager(getContext(),getOrientation(),false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(createLayoutManager());
        // Tells the recycler that adapter changes do not alter its own size, so it can skip
        // relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The spacing comes from a dimension resource, read as whole pixels.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.recycler_view_padding)));

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected abstract RecyclerView.Adapter createAdapter();

}
