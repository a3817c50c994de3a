/*
 * Shows saved images and videos on two tabs over a swipeable pager, with a banner ad in linearAds.
 * Tabs and pager stay in step in both directions: the page-change listener moves the selected tab,
 * and the tab listener moves the pager. The back arrow behaves like the system back key.
 */
package holi.photo.frame.editor.wastatus.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.google.android.material.tabs.TabLayout;

import app.ads.BannerAds;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.statusfragments.DownloadedImagesFragment;
import holi.photo.frame.editor.statusfragments.DownloadedVideosFragment;

public class DownloadedStoriesActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout adContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadedstories);
        ImageView backButton = findViewById(R.id.iv_back);

        adContainer = findViewById(R.id.linearAds);
        // Registry loading is called before the banner request reads the registry's ad ids.
        AdIdRegistry.loadAds(DownloadedStoriesActivity.this, false);
        BannerAds.showBanner(this, adContainer, null, AdIdRegistry.spareGoogleBannerOne, AdIdRegistry.spareFacebookBannerOne, AdIdRegistry.spareProvider6, com.google.android.gms.ads.AdSize.BANNER, AdSize.BANNER_HEIGHT_50);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);
        tabLayout.addTab(tabLayout.newTab().setText("Images"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The page count comes from the tab count, two here. It must not exceed the cases in
        // getItem, which returns null for any other position.
        final DownloadedStoriesActivity.DownloadedPagerAdapter adapter = new DownloadedStoriesActivity.DownloadedPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A state pager adapter builds a new fragment whenever getItem is called. It may destroy pages
     * that leave the offscreen window and keep only their saved state. With two pages and the
     * default window of one neighbour, both pages stay alive.
     */
    public class DownloadedPagerAdapter extends FragmentStatePagerAdapter {
        int pageCount;

        public DownloadedPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DownloadedImagesFragment();
                case 1:
                    return new DownloadedVideosFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
