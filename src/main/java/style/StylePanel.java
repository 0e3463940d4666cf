package style;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.BasePagerFragment;
import app.ui.TitledPagerAdapter;

import textshadow.TextShadowFragment;

import textstyle.ColorListFragment;
import textstyle.FontListFragment;
import textstyle.RemoveHighlightEvent;
import textstyle.TextStyleFragment;

/**
 * The editor's panel for the highlighted text: styles, fonts, colours and the shadow. Closing it
 * ends the highlight.
 */
public class StylePanel extends BasePagerFragment {

    private static final String[] TITLES = {"Style", "Font", "Color", "Shadow"};

    @Override
    protected FragmentPagerAdapter createAdapter() {
        return new TitledPagerAdapter(getChildFragmentManager(), TITLES, this::createPage);
    }

    private Fragment createPage(int position) {
        switch (position) {
            case 0:
                return new TextStyleFragment();
            case 1:
                return new FontListFragment();
            case 2:
                return new ColorListFragment();
            default:
                return new TextShadowFragment();
        }
    }

    /**
     * Goes back to the first page. Called only while the panel is shown.
     */
    public void resetPanel() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Lets the pager and its tabs show the pages again for a new selection. Called only while the
     * panel is shown.
     */
    public void refreshPanel() {
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        postEvent(new RemoveHighlightEvent());
    }
}
