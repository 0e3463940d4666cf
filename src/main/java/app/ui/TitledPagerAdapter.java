/*
 * Backs a ViewPager with one fragment per title. The title array fixes the page count and the tab
 * labels, and the PageFactory is asked for a fragment when the pager builds the page at a
 * position.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of a pager panel: one titled page a position, made when the pager first needs it.
 */
public class TitledPagerAdapter extends FragmentPagerAdapter {

    public interface PageFactory {
        Fragment createPage(int position);
    }

    private final String[] titles;
    private final PageFactory factory;

    public TitledPagerAdapter(FragmentManager fragmentManager, String[] titles, PageFactory factory) {
        // With this behaviour only the page on screen is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.factory = factory;
    }

    @Override
    public Fragment getItem(int position) {
        return factory.createPage(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
