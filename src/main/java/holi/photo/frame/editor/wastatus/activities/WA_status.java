/*
 * Lists current status images and videos on two tabs over a swipeable pager, with a banner in
 * linearAds. It reaches the saved-items screen through an interstitial ad: tapping the download
 * icon only shows the ad. DownloadedStoriesActivity opens from the ad-closed callback, so that
 * navigation depends on the callback firing. The ad object is created in onCreate and configured
 * in onResume, which always runs after it, so it is set up before any tap.
 */
package holi.photo.frame.editor.wastatus.activities;

import android.content.Intent;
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
import app.ads.InterstitialAds;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.statusfragments.StatusImagesFragment;
import holi.photo.frame.editor.statusfragments.StatusVideosFragment;

public class WA_status extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView downloadButton;
    ImageView backButton;
    LinearLayout adContainer;
    /**
     * The adLoaded flag decides whether onResume configures the ad again.
     */
    InterstitialAds adManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wastatus);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);
        downloadButton = findViewById(R.id.download_status);
        backButton = findViewById(R.id.iv_back);
        adContainer = findViewById(R.id.linearAds);
        adManager = new InterstitialAds(this);
        BannerAds.showBanner(this, adContainer, null, AdIdRegistry.spareGoogleBannerTwo, AdIdRegistry.spareFacebookBannerTwo, AdIdRegistry.spareProvider7, com.google.android.gms.ads.AdSize.BANNER, AdSize.BANNER_HEIGHT_50);

        tabLayout.addTab(tabLayout.newTab().setText("Images"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Two tabs give two pages; getItem has cases only for 0 and 1 and returns null for any
        // other position.
        final StatusPagerAdapter adapter = new StatusPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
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
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does not navigate: the downloads screen opens only when
                // OpenDownloadsListener hears the ad close.
                adManager.showAd();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume while adLoaded is false configures the ad again with the provider, Google
        // and Facebook ids and a new listener. Once an ad is loaded, resumes leave it alone.
        if (!adManager.adLoaded) {
            adManager.configure(AdIdRegistry.spareProvider1, AdIdRegistry.spareGoogleInterOne, AdIdRegistry.spareFacebookInterOne, false, new OpenDownloadsListener());
        }
    }

    /**
     * It is an inner class so it can start the next screen from the enclosing activity.
     */
    private class OpenDownloadsListener implements InterstitialAds.AdClosedListener {
        @Override
        public void onClosed() {
            startActivity(new Intent(WA_status.this, DownloadedStoriesActivity.class));
        }
    }

    /**
     * Works like the downloads adapter, but builds the fragments for current statuses.
     */
    public class StatusPagerAdapter extends FragmentStatePagerAdapter {
        int pageCount;

        public StatusPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new StatusImagesFragment();
                case 1:
                    return new StatusVideosFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
