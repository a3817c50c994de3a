/*
 * Shows a swipeable pager of status videos, starting at the index passed in, with buttons to step
 * pages, share, send to a messaging app or save the current video. The list comes from the static
 * videos list of StatusVideosAdapter, so the caller must fill that list first and pass the index
 * as the "id" extra. All players are released on every page change and on pause, so a video from
 * an earlier page does not keep playing.
 */
package holi.photo.frame.editor.wastatus.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.status.adapters.StatusVideosAdapter;
import holi.photo.frame.editor.sharing.ShareUtils;
import holi.photo.frame.editor.ui.adapter.VideoPagerAdapter;
import holi.photo.frame.editor.ui.model.StatusVideoItem;

import java.util.List;

public class DisplayActivity extends BaseStatusActivity {
    ImageView copyButton;
    /**
     * Same list object as StatusVideosAdapter.videos at construction, not a copy. The adapter and
     * all button handlers index into it with the pager's current position.
     */
    public List<StatusVideoItem> items = StatusVideosAdapter.videos;
    ImageView nextButton;
    int position;
    ImageView prevButton;
    ImageView shareButton;
    ImageView whatsAppButton;
    public ViewPager viewPager;
    private VideoPagerAdapter adapter;
    /**
     * Shared by the share and messaging buttons, so a tap on either blocks both for one second.
     */
    private long lastClickTime = 0;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_display);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.themeWhite));
        }

        this.shareButton = findViewById(R.id.shareimggggg);
        this.prevButton = findViewById(R.id.movleft);
        this.nextButton = findViewById(R.id.movright);
        this.copyButton = findViewById(R.id.copyy);
        this.whatsAppButton = findViewById(R.id.whatsappshareiv);

        // The "id" extra selects the starting page and defaults to 0 when absent; the launching
        // intent must carry extras for getExtras() to return a bundle.
        position = getIntent().getExtras().getInt("id", 0);

        this.adapter = new VideoPagerAdapter(this, this.items);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(this.adapter);
        viewPager.setCurrentItem(this.position);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float f, int i2) {
            }

            public void onPageScrollStateChanged(int i) {
            }

            public void onPageSelected(int i) {
                // Stops the video on the page that was just left.
                JZVideoPlayer.releaseAllVideos();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ViewPager clamps the index to the page range, so this does nothing on the last
                // page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        this.prevButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {



            public void onClick(View view) {
                // elapsedRealtime is monotonic. For example, taps at 5000 ms and 5600 ms give 600
                // < 1000, so the second tap returns early.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                ShareUtils.shareFile(DisplayActivity.this, items.get(viewPager.getCurrentItem()).getVideoUrl());
            }
        });
        this.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                ShareUtils.shareToWhatsApp(DisplayActivity.this, items.get(currentItem).getVideoUrl());
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                String name = items.get(currentItem).getVideoUrl();
                // Hands the current item's path to the inherited saveVideoToAltDir; this button
                // has no tap throttle.
                saveVideoToAltDir(name, DisplayActivity.this);
            }


        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases players when the screen leaves the foreground, so playback does not continue
        // behind it.
        JZVideoPlayer.releaseAllVideos();
    }

    public void onResume() {
        super.onResume();
    }
}
