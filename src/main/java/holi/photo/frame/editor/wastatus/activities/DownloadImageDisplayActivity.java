/*
 * Browses downloaded images in a pager with a banner ad, and lets the user share, send to a
 * messaging app or delete the current image. Items come from the static images list of
 * ImageListAdapter, and the start index comes from the "id" extra. Deleting removes the file, asks
 * the media scanner to rescan its path, drops the entry from that shared list and rebuilds the
 * pager. The screen closes when nothing is left. Share and messaging taps share one two-second
 * throttle.
 */
package holi.photo.frame.editor.wastatus.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;

import app.ads.BannerAds;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.status.adapters.ImageListAdapter;
import holi.photo.frame.editor.sharing.ShareUtils;
import holi.photo.frame.editor.ui.adapter.FramePagerAdapter;
import holi.photo.frame.editor.ui.model.StatusImageItem;

import java.io.File;
import java.util.List;

public class DownloadImageDisplayActivity extends BaseStatusActivity {
    ImageView deleteButton;
    /**
     * Same list object as ImageListAdapter.images, so a deletion here also shortens the list that
     * adapter holds.
     */
    public List<StatusImageItem> items = ImageListAdapter.images;
    ImageView nextButton;
    int position;
    ImageView prevButton;
    ImageView shareButton;
    ImageView whatsAppButton;
    public ViewPager viewPager;
    LinearLayout adContainer;

    private FramePagerAdapter adapter;
    /**
     * Starts at 0, so the first tap always passes because the wall clock is far past 2000 ms.
     */
    private long lastClickTime = 0l;

    /**
     * Reads the width in pixels of the default display; the delete dialog uses it to size itself.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    private void onNextClick(View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }


    private void onPrevClick(View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void onShareClick(View view) {

        // Uses wall-clock time. For example, a share at 20000 ms blocks a messaging tap at 21500
        // ms, since 1500 < 2000.
        if ((System.currentTimeMillis() - lastClickTime) < 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ShareUtils.shareFile(DownloadImageDisplayActivity.this, items.get(viewPager.getCurrentItem()).getText());
    }

    private void onWhatsAppClick(View view) {

        if ((System.currentTimeMillis() - lastClickTime) < 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        int currentItem = viewPager.getCurrentItem();
        ShareUtils.shareToWhatsApp(DownloadImageDisplayActivity.this, items.get(currentItem).getText());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_downloadimagedisplay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.themeWhite));
        }

        adContainer = findViewById(R.id.linearAdBannerDownloadDisplayActivity);
        AdIdRegistry.loadAds(this, false);
        BannerAds.showBanner(this, adContainer, null, AdIdRegistry.spareGoogleBannerThree, AdIdRegistry.spareFacebookBannerThree, AdIdRegistry.spareProvider8, com.google.android.gms.ads.AdSize.BANNER, AdSize.BANNER_HEIGHT_50);


        this.shareButton = findViewById(R.id.shareimggggg);
        this.prevButton = findViewById(R.id.movleft);
        this.nextButton = findViewById(R.id.movright);
        // The view with id copyy acts as the delete button on this screen.
        this.deleteButton = findViewById(R.id.copyy);
        this.whatsAppButton = findViewById(R.id.whatsappshareiv);


        position = getIntent().getExtras().getInt("id", 0);

        this.adapter = new FramePagerAdapter(this, this.items);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(this.adapter);
        viewPager.setCurrentItem(this.position);

        nextButton.setOnClickListener(view -> onNextClick(view));
        prevButton.setOnClickListener(view -> onPrevClick(view));
        shareButton.setOnClickListener(view -> onShareClick(view));
        whatsAppButton.setOnClickListener(view -> onWhatsAppClick(view));
        // On this screen, deleteButton opens a delete confirmation dialog.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Create custom dialog object
                final Dialog deleteDialog = new Dialog(DownloadImageDisplayActivity.this);
                deleteDialog.setContentView(R.layout.custom_dialog_delete);
                // The dialog is non-cancelable, so back and outside taps are ignored and only its
                // two buttons close it.
                deleteDialog.setCancelable(false);
                // 85% of the screen width, e.g. 1080 px gives 918 px; the height follows the
                // content.
                deleteDialog.getWindow().setLayout((int) (0.85 * getScreenWidth(DownloadImageDisplayActivity.this)), LinearLayout.LayoutParams.WRAP_CONTENT);

                // Makes the window background transparent, so the default dialog frame does not
                // show behind the custom layout.
                deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


                TextView yesbtn = deleteDialog.findViewById(R.id.tv_yes);
                TextView nobtn = deleteDialog.findViewById(R.id.tv_no);
                TextView text = deleteDialog.findViewById(R.id.tv_details);
                text.setText(R.string.delete_message);


                yesbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resolves the path of the current page at tap time, so the deletion
                        // targets whatever page is showing when yes is pressed.
                        File file = new File(items.get(viewPager.getCurrentItem()).getText());
                        if (file.exists()) {
                            // If the deletion fails, the dialog stays open and nothing else
                            // changes.
                            if (!file.delete()) {
                                Toast.makeText(DownloadImageDisplayActivity.this, "File Not Deleted", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Tells the media scanner to rescan the path, so media indexes drop
                            // the deleted file.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            DownloadImageDisplayActivity.this.sendBroadcast(intent);
                            // The item is removed from the shared list before the adapter is set
                            // again, so the rebuilt pager gets one fewer page.
                            items.remove(viewPager.getCurrentItem());
                            viewPager.setAdapter(adapter);

                            if (items.size() == 0) {
                                // With the last image gone there is nothing to show, so the screen
                                // closes.
                                finish();
                            }
                        }
                        // Reached both after a deletion and when the file was already missing; in
                        // the second case the list and pager are left as they were.
                        Toast.makeText(DownloadImageDisplayActivity.this, "File Delete Successfully", Toast.LENGTH_SHORT).show();
                        deleteDialog.dismiss();

                    }
                });
                nobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();

                    }
                });
                deleteDialog.show();
            }
        });

    }

    public void onResume() {
        super.onResume();
    }
}
