package background;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.BasePagerFragment;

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
        return new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new LinearGradientBackgroundFragment();
                    case 1:
                        return new OvalGradientBackgroundFragment();
                    default:
                        return new BackgroundImageFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        };
    }
}
