/*
 * Shows the downloads fragment as the only page of a ViewPager, reusing the tab adapter with a
 * one-item fragment list. Everything is wired in onCreate, and the activity_download layout must
 * contain a view with the id viewPager.
 */
package download.video.downloader.free.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.browse.TabPagerAdapter;
import app.home.DownloadsFragment;

import holi.photo.frame.editor.R;

import java.util.ArrayList;

public class DownloadActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    ArrayList<Fragment> fragments;
    DownloadsFragment downloadsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        viewPager=findViewById(R.id.viewPager);
        fragments=new ArrayList<>();
        downloadsFragment=new DownloadsFragment();
        // List order sets page order, so the downloads fragment is page index 0.
        fragments.add(downloadsFragment);
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager(),this,fragments);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

    }
}
