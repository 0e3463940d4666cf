/*
 * Builds the background panel's pager from three titled pages. The order of TITLES must match the
 * positions in createPage, so "Linear" is 0, "Oval" is 1 and "Image" is 2. The adapter calls
 * createPage for each page it builds.
 */
package background;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.BasePagerFragment;
import app.ui.TitledPagerAdapter;

import backgroundimage.BackgroundImageFragment;

import vn.cyneria.sytatra.module.editor.background.gradientbackground.LinearGradientBackgroundFragment;
import vn.cyneria.sytatra.module.editor.background.gradientbackground.OvalGradientBackgroundFragment;

/**
 * The editor's background panel: linear and oval gradients, and an image.
 */
public class BackgroundListFragment extends BasePagerFragment {

    private static final String[] TITLES = {"Linear", "Oval", "Image"};

    @Override
    protected FragmentPagerAdapter createAdapter() {
        // Child fragment manager, because the pages live inside this fragment.
        return new TitledPagerAdapter(getChildFragmentManager(), TITLES, this::createPage);
    }

    private Fragment createPage(int position) {
        switch (position) {
            case 0:
                return new LinearGradientBackgroundFragment();
            case 1:
                return new OvalGradientBackgroundFragment();
            // Position 2, the last of the three titles, lands here.
            default:
                return new BackgroundImageFragment();
        }
    }
}
