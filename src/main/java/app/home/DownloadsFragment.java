/*
 * Shows a downloads screen with two tabs, "Videos" and "Images". A pager adapter supplies each
 * page as a child fragment, and listeners on both sides keep the tab strip and the pager on the
 * same page. Under the pager it puts a native ad into a container when a WiFi or mobile network is
 * connected, and shows the no-internet dialog when none is.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ads.BannerSize;
import app.ads.NativeAdHelper;
import app.browse.TabsPagerAdapter;
import app.network.NetworkUtils;

import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;

public class DownloadsFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    View rootView;
    SharedPreferences prefs;
    LinearLayout nativeContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_downloads, container, false);
        viewPager = rootView.findViewById(R.id.viewPager);

        tabLayout = rootView.findViewById(R.id.tabLayout);
        // Both tabs are added before the adapter is built, because the adapter is sized from
        // getTabCount(), which is 2 here.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("Videos");
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText("Images");
        tabLayout.addTab(tab);

        // A limit of 2 covers both pages, so the other page's fragment and its loaded list stay
        // alive while one is on screen.
        viewPager.setOffscreenPageLimit(2);

        TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This keeps the tab indicator in step when the user swipes. The listener below does the
        // reverse, moving the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        prefs = getActivity().getSharedPreferences("MyPrefs2", Context.MODE_PRIVATE);
        nativeContainer = rootView.findViewById(R.id.native_container_tools);

        // AdIdRegistry.loadAds runs before showNativeAd reads the AdIdRegistry fields. With no
        // connection neither call is made, and the ad container stays empty.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            AdIdRegistry.loadAds(getActivity(), false);
            NativeAdHelper.showNativeAd(getActivity(), nativeContainer,
                    AdIdRegistry.spareGoogleNativeOne, AdIdRegistry.spareFacebookNativeOne, AdIdRegistry.spareProvider15,
                    BannerSize.BIG, R.layout.av_ad_google_layout_150_dp, R.layout.ad_fb_layout_150_dp,
                    MainApplication.cachedItems, MainApplication.cachedEntries);
        } else {
            NetworkUtils.showNoInternetDialog(getActivity());
        }
        return rootView;
    }


}
