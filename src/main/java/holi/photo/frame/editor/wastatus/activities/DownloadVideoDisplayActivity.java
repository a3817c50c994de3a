/*
 * Browses downloaded videos in a pager with a banner ad and buttons to share, send to a messaging
 * app or delete. Items come from the static videos list of VideoListAdapter, and the start page
 * comes from the "id" extra. The delete button opens showDeleteDialog, whose yes button calls
 * deleteCurrentFile. That method removes the file, requests a media rescan, drops the entry from
 * the shared list and rebuilds the pager. Players are released on each page change, after a
 * deletion and on pause, so a video from an earlier page does not keep playing.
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

import cn.jzvd.JZVideoPlayer;

import com.facebook.ads.AdSize;

import app.ads.BannerAds;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.status.adapters.VideoListAdapter;
import holi.photo.frame.editor.sharing.ShareUtils;
import holi.photo.frame.editor.ui.adapter.VideoPagerAdapter;
import holi.photo.frame.editor.ui.model.StatusVideoItem;

import java.io.File;
import java.util.List;

public class DownloadVideoDisplayActivity extends BaseStatusActivity {
    ImageView deleteButton;
    /**
     * Same list object as VideoListAdapter.videos, so removing an item here changes that list too.
     */
    public List<StatusVideoItem> items = VideoListAdapter.videos;
    ImageView nextButton;
    int position;
    ImageView prevButton;
    ImageView shareButton;
    ImageView whatsAppButton;
    public ViewPager viewPager;
    private VideoPagerAdapter adapter;
    /**
     * Shared by the share and messaging buttons; the value 0 lets the first tap through.
     */
    private long lastClickTime = 0l;
    LinearLayout adContainer;

    /**
     * Width in pixels of the default display, used to size the delete dialog.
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

        // Wall-clock throttle: a tap 1999 ms after the last accepted one is dropped, and one at
        // 2000 ms passes.
        if ((System.currentTimeMillis() - lastClickTime) < 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ShareUtils.shareFile(this, items.get(viewPager.getCurrentItem()).getVideoUrl());
    }

    private void onWhatsAppClick(View view) {

        if ((System.currentTimeMillis() - lastClickTime) < 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        int currentItem = viewPager.getCurrentItem();
        ShareUtils.shareToWhatsApp(DownloadVideoDisplayActivity.this, items.get(currentItem).getVideoUrl());
    }

    /**
     * Runs on the dialog's yes button and reads the path of the page showing at that moment.
     */
    private void deleteCurrentFile(Dialog deleteDialog, View view) {
        String name = this.items.get(this.viewPager.getCurrentItem()).getVideoUrl();
        File file = new File(name);
        if (file.exists()) {
            // If the deletion fails, the method returns early and the dialog stays open.
            if (!file.delete()) {
                Toast.makeText(DownloadVideoDisplayActivity.this, "File Not Deleted", Toast.LENGTH_SHORT).show();
                return;
            }
            // Requests a media rescan of the path, so media indexes forget the removed video.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            DownloadVideoDisplayActivity.this.sendBroadcast(intent);
            items.remove(viewPager.getCurrentItem());
            // Setting the same adapter again rebuilds the pages from the shortened list.
            viewPager.setAdapter(adapter);
            // Releases players after the rebuild, so no player from the old pages keeps playing.
            JZVideoPlayer.releaseAllVideos();
            if (items.size() == 0) {
                finish();
            }
        }
        // Also reached when the file was already gone, with the list left unchanged.
        Toast.makeText(DownloadVideoDisplayActivity.this, "File Delete Successfully", Toast.LENGTH_SHORT).show();
        deleteDialog.dismiss();
    }

    private void showDeleteDialog(View view) {
        final Dialog deleteDialog = new Dialog(this);
        deleteDialog.setContentView(R.layout.custom_dialog_delete);
        // Back and outside taps do nothing, so only the two buttons close the dialog; yes closes
        // it only when the deletion did not fail.
        deleteDialog.setCancelable(false);
        // For example, a 720 px screen width gives a 612 px wide dialog.
        deleteDialog.getWindow().setLayout((int) (0.85 * getScreenWidth(this)), LinearLayout.LayoutParams.WRAP_CONTENT);

        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView yesbtn = deleteDialog.findViewById(R.id.tv_yes);
        TextView nobtn = deleteDialog.findViewById(R.id.tv_no);

        yesbtn.setOnClickListener((view1) -> deleteCurrentFile(deleteDialog, view1));
        nobtn.setOnClickListener((view1) -> deleteDialog.dismiss());

        deleteDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reuses the downloaded-image layout, which supplies the same button ids and ad container.
        setContentView(R.layout.activity_downloadimagedisplay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.themeWhite));
        }
        adContainer = findViewById(R.id.linearAdBannerDownloadDisplayActivity);
        AdIdRegistry.loadAds(this, false);
        BannerAds.showBanner(this, adContainer, null, AdIdRegistry.spareGoogleBannerFour, AdIdRegistry.spareFacebookBannerFour, AdIdRegistry.spareProvider9, com.google.android.gms.ads.AdSize.BANNER, AdSize.BANNER_HEIGHT_50);



        this.shareButton = findViewById(R.id.shareimggggg);
        this.prevButton = findViewById(R.id.movleft);
        this.nextButton = findViewById(R.id.movright);
        // The view with id copyy acts as the delete button here.
        this.deleteButton = findViewById(R.id.copyy);
        this.whatsAppButton = findViewById(R.id.whatsappshareiv);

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
                JZVideoPlayer.releaseAllVideos();
            }
        });
        nextButton.setOnClickListener(view -> onNextClick(view));
        prevButton.setOnClickListener(view -> onPrevClick(view));
        shareButton.setOnClickListener(view -> onShareClick(view));
        whatsAppButton.setOnClickListener(view -> onWhatsAppClick(view));
        deleteButton.setOnClickListener((view) -> showDeleteDialog(view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen goes to the background.
        JZVideoPlayer.releaseAllVideos();
    }

    public void onResume() {
        super.onResume();
    }
}
