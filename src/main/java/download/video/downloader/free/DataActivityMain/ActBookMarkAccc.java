/*
 * Activity with two tabs kept in step with a ViewPager whose pages are the bookmark and history
 * fragments. The back icon finishes the activity.
 */
package download.video.downloader.free.DataActivityMain;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.browse.TabPagerAdapter;
import app.browser.ui.BookmarkFragment;
import app.browser.ui.HistoryFragment;

import holi.photo.frame.editor.R;

import java.util.ArrayList;

/**
 * Bookmarks (tab 0) and history (tab 1); the "settab" extra picks the tab shown first.
 */
public class ActBookMarkAccc extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(view -> finish());
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Bookmarks"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));

        fragments = new ArrayList<>();
        fragments.add(new BookmarkFragment());
        fragments.add(new HistoryFragment());
        // Page order in fragments must match the tab order added above, since each index links a
        // tab to a page.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, fragments));
        // These two listeners sync in both directions: swiping selects the tab, and tapping a tab
        // scrolls the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Called after both listeners are attached, so the tab follows the starting page.
        // ViewPager clamps an out-of-range extra to the nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra("settab", 0));
    }
}
