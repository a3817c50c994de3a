/*
 * Shows a swipeable pager of status images read from the static images list of
 * StatusImagesAdapter, starting at the "id" extra. It offers buttons to step pages, share, send to
 * a messaging app and save. Every action treats each item's getText() value as a file path. There
 * is no video player here, so page changes need no cleanup.
 */
package holi.photo.frame.editor.wastatus.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.status.adapters.StatusImagesAdapter;
import holi.photo.frame.editor.sharing.ShareUtils;
import holi.photo.frame.editor.ui.adapter.FramePagerAdapter;
import holi.photo.frame.editor.ui.model.StatusImageItem;

import java.util.List;

public class DisplayActivityNewimages extends BaseStatusActivity {
    ImageView copyButton;
    /**
     * Same list object as StatusImagesAdapter.images; pager positions index straight into it.
     */
    List<StatusImageItem> items = StatusImagesAdapter.images;

    ImageView nextButton;
    int position;
    ImageView prevButton;
    ImageView shareButton;
    private FramePagerAdapter adapter;
    /**
     * One timestamp for both share buttons, so a tap on either blocks both for 1000 ms.
     */
    private long lastClickTime = 0;
    public ViewPager viewPager;
    ImageView whatsAppButton;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_display);


        this.shareButton = findViewById(R.id.shareimggggg);
        this.prevButton = findViewById(R.id.movleft);
        this.nextButton = findViewById(R.id.movright);
        this.copyButton = findViewById(R.id.copyy);
        this.whatsAppButton = findViewById(R.id.whatsappshareiv);

        // The starting page comes from the "id" extra, or 0 when it is absent.
        position = getIntent().getExtras().getInt("id", 0);

        this.adapter = new FramePagerAdapter(this, this.items);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(this.adapter);
        viewPager.setCurrentItem(this.position);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float f, int i2) {
            }

            public void onPageScrollStateChanged(int i) {
            }

            // Left empty because images need nothing released when the page changes.
            public void onPageSelected(int i) {
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ViewPager clamps out-of-range indexes, so next on the last page stays put.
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
                // For example, with the last accepted tap at 10000 ms, a tap at 10999 ms gives 999
                // < 1000 and is ignored; one at 11000 ms goes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                ShareUtils.shareFile(DisplayActivityNewimages.this, items.get(viewPager.getCurrentItem()).getText());
            }
        });
        this.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                ShareUtils.shareToWhatsApp(DisplayActivityNewimages.this, items.get(currentItem).getText());
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                String text = items.get(currentItem).getText();

                // Passes the path to the inherited saveImageToAltDir without a tap throttle.
                saveImageToAltDir(text, DisplayActivityNewimages.this);
            }
        });
    }


    public void onResume() {
        super.onResume();
    }
}
