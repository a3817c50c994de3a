/*
 * Supplies the tab pages: position 1 gets a new ImagesFragment and every other position gets a new
 * VideosFragment. The page count is whatever number of tabs the caller passed in.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.home.ImagesFragment;
import app.home.VideosFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {
    private int pageCount;

    public TabsPagerAdapter(FragmentManager fm, int numberOfTabs) {
        super(fm);
        this.pageCount = numberOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1)
            return new ImagesFragment();
        else return new VideosFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
