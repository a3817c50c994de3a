/*
 * When a network is connected, onCreate loads ads and shows a banner; otherwise it shows a
 * no-internet dialog. The tabs are built in both cases. Tab taps move the pager to the fixed
 * indices 0, 1 and 2, which match the order the fragments are added. The page listener then
 * recolors the icons and labels: the selected tab gets the theme color and the others get light
 * gray. Swipes and taps both go through the pager, so both end in the same listener.
 */
package download.video.downloader.free.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;

import app.ads.BannerAds;
import app.browse.TabPagerAdapter;
import app.home.DownloadsFragment;
import app.home.HomeFragment;
import app.home.SettingsFragment;
import app.network.NetworkUtils;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;

import java.util.ArrayList;

/**
 * Main screen with a bottom tab bar over a pager holding the home, downloads and settings pages.
 */
public class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    ArrayList<Fragment> fragments;
    HomeFragment homeFragment;
    DownloadsFragment downloadsFragment;
    SettingsFragment settingsFragment;
    ConstraintLayout homeTab;
    ConstraintLayout downloadsTab;
    ConstraintLayout settingsTab;
    ImageView homeIcon;
    ImageView downloadsIcon;
    ImageView settingsIcon;
    TextView homeLabel;
    TextView downloadsLabel;
    TextView settingsLabel;
    LinearLayout bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With adjust-pan the window slides up when the keyboard opens, instead of being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_main);

        viewPager=findViewById(R.id.viewPager);
        homeTab=findViewById(R.id.con_home);
        downloadsTab=findViewById(R.id.con_downloads);
        settingsTab=findViewById(R.id.con_settings);
        homeIcon=findViewById(R.id.iv_home);
        downloadsIcon=findViewById(R.id.iv_downloads);
        settingsIcon=findViewById(R.id.iv_settings);
        homeLabel=findViewById(R.id.tv_home);
        downloadsLabel=findViewById(R.id.tv_downloads);
        settingsLabel=findViewById(R.id.tv_settings);
        bannerContainer = findViewById(R.id.linear_banner);


        // The network is checked only once, here, and this activity does not retry the ads if the
        // connection comes back later.
        if (NetworkUtils.isNetworkConnected(MainActivity.this)) {
            AdIdRegistry.loadAds(MainActivity.this, false);
            // The banner gets Google and Facebook ids plus a provider value from AdIdRegistry,
            // with a matching banner size for each network.
            BannerAds.showBanner(MainActivity.this, bannerContainer, null, AdIdRegistry.spareGoogleBannerFive, AdIdRegistry.spareFacebookBannerFive, AdIdRegistry.spareProvider16,com.google.android.gms.ads.AdSize.BANNER, AdSize.BANNER_HEIGHT_50);

        } else {
            NetworkUtils.showNoInternetDialog(MainActivity.this);
        }

        fragments=new ArrayList<>();
        homeFragment=new HomeFragment();
        downloadsFragment=new DownloadsFragment();
        settingsFragment=new SettingsFragment();

        // Add order sets the page index: home 0, downloads 1, settings 2. The click handlers and
        // onPageSelected depend on that order.
        fragments.add(homeFragment);
        fragments.add(downloadsFragment);
        fragments.add(settingsFragment);

        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager(),this,fragments);

        // All three pages stay alive, so switching tabs does not rebuild any fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        homeTab.setOnClickListener(this::onHomeClicked);
        downloadsTab.setOnClickListener(this::onDownloadsClicked);
        settingsTab.setOnClickListener(this::onSettingsClicked);

        // The listener is added after the adapter, so no callback colors the first page; the tab
        // bar starts with whatever colors it already had.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // runOnUiThread runs the recoloring on the UI thread, and runs the block at once
                // when called from it.
                runOnUiThread(() -> {
                    // Pages 0 and 1 color home and downloads, then fall through to the shared tail
                    // that grays settings. Page 2 colors every tab itself and returns early, so
                    // that tail cannot undo its theme color.
                    if (position == 0) {
                        homeIcon.setColorFilter(getResources().getColor(R.color.themeColor));
                        homeLabel.setTextColor(getResources().getColor(R.color.themeColor));

                        downloadsIcon.setColorFilter(getResources().getColor(R.color.light_gray));
                        downloadsLabel.setTextColor(getResources().getColor(R.color.light_gray));
                    } else if (position == 1) {
                        homeIcon.setColorFilter(getResources().getColor(R.color.light_gray));
                        homeLabel.setTextColor(getResources().getColor(R.color.light_gray));
                        downloadsIcon.setColorFilter(getResources().getColor(R.color.themeColor));
                        downloadsLabel.setTextColor(getResources().getColor(R.color.themeColor));
                    } else {
                        homeIcon.setColorFilter(getResources().getColor(R.color.light_gray));
                        homeLabel.setTextColor(getResources().getColor(R.color.light_gray));
                        downloadsIcon.setColorFilter(getResources().getColor(R.color.light_gray));
                        downloadsLabel.setTextColor(getResources().getColor(R.color.light_gray));
                        settingsIcon.setColorFilter(getResources().getColor(R.color.themeColor));
                        settingsLabel.setTextColor(getResources().getColor(R.color.themeColor));
                        return;
                    }
                    settingsIcon.setColorFilter(getResources().getColor(R.color.light_gray));
                    settingsLabel.setTextColor(getResources().getColor(R.color.light_gray));
                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void onHomeClicked(View view) {
        // Taps only move the pager; the colors change later in onPageSelected, and only if the
        // page actually changes.
        viewPager.setCurrentItem(0);
    }
    private void onDownloadsClicked(View view) {
        viewPager.setCurrentItem(1);
    }
    private void onSettingsClicked(View view) {
        viewPager.setCurrentItem(2);
    }
}
