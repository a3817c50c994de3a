/*
 * Shows the images saved under AppPaths.basePath and opens one in PhotoDetailActivity when tapped.
 * onCreate sets up the grid and ads, then loads the photos only once READ_EXTERNAL_STORAGE is
 * granted, asking with request code 1111 otherwise. Loading runs listPhotoFiles on a new thread
 * and posts the adapter swap, or the empty-state view, back to the UI thread. Back shows an
 * interstitial, and the activity finishes from that ad's close callback. A static flag, when set,
 * makes onResume reload the list.
 */
package holi.photo.frame.editor.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.BannerSize;
import app.ads.InterstitialAds;
import app.ads.NativeAdHelper;
import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;
import app.ui.helper.ToastUtil;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.AppUtils;
import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.adapter.PhotoCreationAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists saved images from AppPaths.basePath in a two-column staggered grid, in reverse of the
 * order listFiles returns.
 */
public class PhotoGalleryActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * When true at onResume, the list is reloaded and the flag reset to false; being static, it is
     * shared by every instance of the activity.
     */
    public static boolean fileChanged;
    /**
     * Configured in onResume with FinishActivityCallback, so closing its ad is what finishes the
     * activity.
     */
    InterstitialAds adHelper;
    private StaggeredGridLayoutManager gridLayoutManager;
    NestedScrollView scrollView;
    @BindView(R.id.btnBack) LinearLayout btnBack;
    @BindView(R.id.btnHome) ImageView btnHome;
    @BindView(R.id.grid_gallery_photo) androidx.recyclerview.widget.RecyclerView gridPhoto;
    @BindView(R.id.relative_no_photo) RelativeLayout relative_no_photo;
    @BindView(R.id.linear_ad) LinearLayout linear_ad;

    @BindView(R.id.text_action_bar_title) TextView textTitle;

    PhotoCreationAdapter photoAdapter;
    /**
     * Assigned only on the UI thread by LoadPhotosTask, always as a new ArrayList, which is what
     * lets openPhotoDetail cast it to Serializable.
     */
    private List<File> photoFiles;

    public PhotoGalleryActivity() {
    }

    /**
     * Returns null when the folder does not exist or cannot be listed; otherwise returns only the
     * files PhotoFileFilter accepts. Example: a listing of [a, b, c] comes back as [c, b, a].
     */
    private File[] listPhotoFiles() {
        File extDir = new File(AppPaths.basePath);
        if (!extDir.exists()) {
            return null;
        }
        File[] files = extDir.listFiles(new PhotoFileFilter());
        if (files == null) {
            return null;
        }
        List<File> filesList = Arrays.asList(files);
        // Reverses the array itself, since the list is backed by it
        Collections.reverse(filesList);
        return files;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.pf_activity_photo_gallery);
        ButterKnife.bind(this);

        textTitle.setText(R.string.pc_text_title_gallery);
        textTitle.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPath));

        this.scrollView = findViewById(R.id.scroll);

        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.gridPhoto.setLayoutManager(gridLayoutManager);
        this.gridPhoto.setItemAnimator(new DefaultItemAnimator());
        // The grid receives a fresh PhotoCreationAdapter when LoadPhotosTask finishes.
        this.gridPhoto.setAdapter(photoAdapter);
        // Both calls move the NestedScrollView to the top so the screen starts at the first row.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.scrollTo(0, 0);

        btnHome.setVisibility(View.GONE);
        AdIdRegistry.loadAds(this, false);
        // Fills linear_ad with a big-size native ad, giving a separate layout for each of the two
        // ad sources.
        NativeAdHelper
                .showNativeAd(this, linear_ad, AdIdRegistry.nativePhotoGalleryId, AdIdRegistry.nativePhotoGalleryAltId,
                        AdIdRegistry.nativePhotoGalleryProvider, BannerSize.BIG, R.layout.ad_google_layout_300_dp, R.layout.ad_facebook_layout_300_dp,
                        MainApplication.cachedItems,
                        MainApplication.cachedEntries);

        adHelper = new InterstitialAds(this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnBack, new BackTouchListener());

        // Without the read permission, the list is loaded later from onRequestPermissionsResult.
        if (AppUtils.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            showPhotoList();
        } else {
            requestStoragePermission();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the tapped file's absolute path under IMAGE_SELECTED along with the whole current list
     * under LIST_PHOTO.
     */
    private void openPhotoDetail(String photo) {
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_SELECTED", photo);
        bundle.putSerializable("LIST_PHOTO", (Serializable) photoFiles);
        Intent intent = new Intent(PhotoGalleryActivity.this, PhotoDetailActivity.class);
        intent.putExtras(bundle);
        PhotoGalleryActivity.this.startActivity(intent);
    }

    private void showPhotoList() {
        // The try only covers starting the thread; exceptions thrown later inside LoadPhotosTask
        // happen on the worker thread and do not reach this catch.
        try {
            loadPhotosInBackground();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("" + e.getMessage());
        }
    }

    private void requestStoragePermission() {
        AppUtils.requestPermission(this, "android.permission.READ_EXTERNAL_STORAGE", 1111);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 1111 is the code used by requestStoragePermission. When granted, the list loads.
            // Otherwise a true rationale answer shows an explanation whose button asks again, and
            // a false one, after the user chose not to be asked again, shows the settings dialog.
            case 1111:
                if (AppUtils.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    showPhotoList();
                } else {
                    if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                        showStorageRationale();
                        Logger.logError("PhotoGalleryActivity", "DENIED");
                    } else {
                        Logger.logError("PhotoGalleryActivity", "Click button REMEMBER DENIED");
                        AppUtils.showPermissionSettingsDialog(this);
                    }
                }
                break;
        }
    }

    /**
     * Bound to the image_back view by the binding class, through a debouncing click listener.
     */
    @OnClick public void onClick(View view) {
        this.onBackPressed();
    }

    /**
     * Does not call super, so back never finishes the activity directly; FinishActivityCallback
     * finishes it when the interstitial closes.
     */
    @Override public void onBackPressed() {
        adHelper.showAd();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at the position must be a File, since it is cast without a check.
        File photo = (File) parent.getAdapter().getItem(position);
        openPhotoDetail(photo.getAbsolutePath());
    }

    @Override protected void onResume() {
        super.onResume();

        // Configures the interstitial only while none is loaded, so resuming does not replace a
        // ready ad.
        if (!this.adHelper.adLoaded) {
            this.adHelper.configure(AdIdRegistry.interPhotoGalleryProvider,
                    AdIdRegistry.interPhotoGalleryId,
                    AdIdRegistry.interPhotoGalleryAltId, false,
                    new FinishActivityCallback());
        }
        Logger.debug("PhotoGalleryActivity", "FILE CHANGED: " + fileChanged);
        if (fileChanged) {
            showPhotoList();
            fileChanged = false;
        }
    }

    private void showStorageRationale() {
        AppUtils.showPermissionDenied(this, new StorageSettingsClickListener());
    }

    /**
     * Directory listing runs off the UI thread; the views are touched only in the Runnable that
     * LoadPhotosTask posts back.
     */
    private void loadPhotosInBackground() {
        Thread thread = new Thread(new LoadPhotosTask());
        thread.start();
    }

    class StorageSettingsClickListener implements DialogInterface.OnClickListener {
        @Override public void onClick(DialogInterface dialog, int which) {
            requestStoragePermission();
        }
    }

    class FinishActivityCallback implements InterstitialAds.AdClosedListener {
        @Override public void onClosed() {
            finish();
        }
    }

    class LoadPhotosTask implements Runnable {
        @Override public void run() {
            // Runs on the worker thread; photoFiles and the views are changed only inside the
            // runOnUiThread block.
            final File[] photos = listPhotoFiles();
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (photos != null && photos.length > 0) {
                        photoFiles = new ArrayList<File>(Arrays.asList(photos));
                        gridPhoto.setAdapter(new PhotoCreationAdapter(PhotoGalleryActivity.this, photoFiles));
                        Logger.debug("PhotoGalleryActivity", "showListPhoto: DONE " + photoFiles.size());
                    } else {
                        // A reload after the last picture was deleted drops the old list.
                        gridPhoto.setAdapter(null);
                        relative_no_photo.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    class BackTouchListener implements OnTouchActionListener {
        @Override public void onTouchAction(View v, MotionEvent event) {
            onBackPressed();
        }
    }

    /**
     * Accepts a name when it ends with any entry of AppPaths.imageExtensions; endsWith is
     * case-sensitive, so the letter case must match the listed extension.
     */
    class PhotoFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            for (String extension : AppPaths.imageExtensions) {
                if (name.endsWith(extension)) {
                    return true;
                }
            }
            return false;
        }
    }
}
