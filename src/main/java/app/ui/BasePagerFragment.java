/*
 * Base for a fragment showing tabs over a paged view: when the view is created it installs the
 * adapter a subclass builds, links the tabs to the pager, keeps the root view and makes the close
 * view act like back.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.cyneria.sytatra.R;

public abstract class BasePagerFragment extends BaseFragment {

    protected ViewPager viewPager;
    protected TabLayout tabLayout;
    protected View root;

    private void onCloseClick(View v) {
        navigateBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_pager_fragment;
    }

    public void navigateBack() {
        // Hands closing to the activity's own back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(createAdapter());

        tabLayout = view.findViewById(R.id.sliding_tabs);
        // Runs after setAdapter so the tab strip can take its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

        root = view.findViewById(R.id.lay_root);

        view.findViewById(R.id.txt_close).setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    protected abstract FragmentPagerAdapter createAdapter();

}
