/*
 * Shows a swipeable full-screen pager of photo files passed in the launching intent. It opens at
 * the file whose path matches the selected path and has buttons to go back, edit, share, set as
 * wallpaper and delete the shown photo. onCreate reads the extras, then loadPhotos checks storage
 * read permission and attaches PhotoPagerAdapter; a missing permission is requested, and
 * onRequestPermissionsResult calls loadPhotos again once it is granted. The activity and the
 * adapter share the photoFiles list, so a delete removes the entry and rebuilds the pages, and the
 * activity finishes when the list becomes empty.
 */
package holi.photo.frame.editor.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.ads.BannerSize;
import app.ads.NativeAdHelper;

import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.AppUtils;
import holi.photo.frame.editor.HackyViewPager;
import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.components.ProgressHelper;
import holi.photo.frame.editor.ui.fragment.BasePhotoFragment;
import holi.photo.frame.editor.ui.types.EditorType;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public class PhotoDetailActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.linear_ad)
    LinearLayout linear_ad;
    @BindView(R.id.image_back_gallery)
    ImageView mImageBack;
    @BindView(R.id.image_delete_photo)
    ImageView mImageDelete;
    @BindView(R.id.image_edit_photo)
    ImageView mImageEdit;
    @BindView(R.id.image_set_wallpaper)
    ImageView mImageSetWallpaper;
    @BindView(R.id.image_share_photo)
    ImageView mImageShare;
    @BindView(R.id.pager_photo)
    HackyViewPager mPager;
    /**
     * Index of the page to open; set in onCreate from the selected path and reset to 0 after a
     * delete.
     */
    private int currentPosition = 0;
    /**
     * Receives touches from the back and edit buttons, which bypass the ButterKnife click handler.
     */
    private OnTouchActionListener clickListener = new PhotoTouchListener();
    /**
     * Time in milliseconds of the last accepted share, delete or wallpaper tap; the three buttons
     * share it, so an accepted tap on any of them blocks all three for 2 seconds.
     */
    private long lastClickTime = 0;
    ProgressHelper progressHelper;
    /**
     * Taken from the issaved extra; when true the delete button is hidden.
     */
    boolean isSaved;
    ImageView deleteButton;
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Comes from the LIST_PHOTO extra and is shared with PhotoPagerAdapter, which reads its size
     * and entries and removes from it on delete.
     */
    private List<File> photoFiles;

    /**
     * Sizes the share, delete and wallpaper buttons in proportion to the screen and hooks back and
     * edit to clickListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initButtons() {
        DisplayMetrics displayMetrics = ImageUtils.getSystemDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Sizes scale from a 720x1280 design layout; on a 1080-wide screen, buttonWidth =
        // 1080*95/720 = 142 px.
        int buttonWidth = (screenWidth * 95) / 720;
        // Height scales from 1280 the same way; on a 1920-high screen, 1920*85/1280 = 127 px.
        int buttonHeight = (screenHeight * 85) / 1280;
        ImageUtils.setViewSize(mImageShare, buttonWidth, buttonHeight);
        ImageUtils.setViewSize(mImageDelete, buttonWidth, buttonHeight);
        // The wallpaper button is wider; on a 1080-wide screen, 1080*176/720 = 264 px.
        ImageUtils.setViewSize(mImageSetWallpaper, (screenWidth * 176) / 720, buttonHeight);
        CommonUtils.getInstance().setScaleFeedbackSimple(mImageBack, clickListener);
        CommonUtils.getInstance().setScaleFeedbackSimple(mImageEdit, clickListener);
    }

    /**
     * Handles the three buttons bound through the generated binding, and does nothing until
     * loadPhotos has set an adapter. Each branch drops a tap within 2000 ms of the last accepted
     * one: a tap 1500 ms later is ignored, while one 2100 ms later is accepted and restarts the
     * window.
     */
    @OnClick({R.id.image_delete_photo, R.id.image_set_wallpaper, R.id.image_share_photo})
    void OnClick(final View view) {
        if (mPager.getAdapter() == null) {
            return;
        }
        switch (view.getId()) {
            default:
                return;
            case R.id.image_set_wallpaper:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                setWallpaper(getCurrentFile());
                return;
            case R.id.image_share_photo:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Share and delete act only when the list holds at least one photo.
                if (photoFiles != null && photoFiles.size() > 0) {
                    File file = this.getCurrentFile();
                    shareImage(file);
                    return;
                }
                return;
            case R.id.image_delete_photo:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (photoFiles != null && photoFiles.size() > 0) {
                    File file = this.getCurrentFile();
                    showDeleteDialog(file);
                    return;
                }
                return;
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog, or returns without one if the activity is
     * finishing or the file is null or already gone. Only Delete leads to confirmDelete, and both
     * buttons close the dialog.
     */
    void showDeleteDialog(final File file) {
        if (isFinishing() || file == null || !file.exists()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // Throws NullPointerException right away if the dialog has no window, before its animation
        // attribute is set.
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        TextView txtdesc = dialog.findViewById(R.id.txtdesc);
        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView txtTitle = dialog.findViewById(R.id.txttitle);
        txtTitle.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPath));
        txtdesc.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.defaultFontPath));
        btnDelete.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPath));
        btnCancel.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPath));
        CommonUtils.animateOnPress(this, btnCancel);
        CommonUtils.animateOnPress(this, btnDelete);
        btnDelete.setOnClickListener(v -> {
            confirmDelete(file, dialog, v);
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
    /**
     * On a successful delete, rescans the path so media listings drop it, removes the current
     * page, resets the start position and flags the gallery to reload. It finishes once no photos
     * remain. On failure the list is left as is, and the dialog is dismissed either way.
     */
    private void confirmDelete(File file, Dialog dialog, View v) {
        if (file.delete()) {
            ImageUtils.scanFile(this, file.getAbsolutePath());
            // Removing by the pager's index works because page i is always built from entry i of
            // photoFiles.
            this.pagerAdapter.removePhoto(this.mPager.getCurrentItem());
            this.currentPosition = 0;
            PhotoGalleryActivity.fileChanged = true;
            if (this.photoFiles.size() == 0) {
                this.finish();
            }
        }
        dialog.dismiss();
    }
    /**
     * Sends ACTION_ATTACH_DATA with the file URI and an image MIME type through a chooser, so the
     * user picks an app to use the image, for example as wallpaper; the request code is 1.
     */
    private void setWallpaper(File file) {
        if (ImageUtils.getSdkVersion() >= Build.VERSION_CODES.N) {
            // Allow a file:// URI to be handed to the wallpaper chooser
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent i = new Intent(Intent.ACTION_ATTACH_DATA);
        i.setDataAndType(Uri.fromFile(file), "image/*");
        i.putExtra("jpg", "image/*");
        startActivityForResult(Intent.createChooser(i, getString(R.string.pc_text_set_wallpaper)), 1);
    }

    /**
     * Shares the file through CommonUtils with the app name as title and a caption holding a store
     * link for this package; the caption prefix depends on AppUtils.isVietnamese.
     */
    private void shareImage(File file) {
        String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
        CommonUtils.getInstance().shareFile(this, file.getAbsolutePath(), getString(R.string.app_name), (AppUtils.isVietnamese() ? "Ảnh được tạo bởi: " : "Photo create by: ") + link);
    }

    /**
     * The denied dialog's button re-requests the permission through PermissionRetryListener.
     */
    private void showPermissionRationale() {
        AppUtils.showPermissionDenied(this, new PermissionRetryListener());
    }
    class PermissionRetryListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            requestStoragePermission();
        }
    }
    /**
     * Runs from onCreate and again after the permission is granted. Without permission it only
     * asks for it. Otherwise it attaches a new adapter at currentPosition, or shows a toast and
     * finishes when the list is null or empty.
     */
    private void loadPhotos() {
        if (!AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStoragePermission();
        } else {
            if (photoFiles != null && photoFiles.size() > 0) {
                pagerAdapter = new PhotoPagerAdapter(this.getSupportFragmentManager());
                mPager.setAdapter(pagerAdapter);
                mPager.setCurrentItem(currentPosition);
            } else {
                Toast.makeText(getApplicationContext(), R.string.pc_message_no_photo, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
    /**
     * Returns null before an adapter is set. getItem builds a fresh PhotoFragment from photoFiles
     * at the current index rather than returning the shown one, so the file still matches the
     * visible page.
     */
    File getCurrentFile() {
        PhotoPagerAdapter adapter = (PhotoPagerAdapter) mPager.getAdapter();
        if (adapter == null) {
            return null;
        }
        PhotoFragment fragment = (PhotoFragment) adapter.getItem(mPager.getCurrentItem());
        return fragment.getFile();
    }

    void requestStoragePermission() {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Request code 2222 is the one matched in onRequestPermissionsResult.
        AppUtils.requestPermission(this, permission, 2222);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pf_activity_my_photo);
        ButterKnife.bind(this);
        progressHelper = new ProgressHelper();
        initButtons();
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the activity must be started with the
        // IMAGE_SELECTED, issaved and LIST_PHOTO extras.
        String selectedPath = bundle.getString("IMAGE_SELECTED");
        isSaved = bundle.getBoolean("issaved");
        photoFiles = (List<File>) bundle.getSerializable("LIST_PHOTO");
        deleteButton = this.findViewById(R.id.image_delete_photo);
        if (isSaved) {
            deleteButton.setVisibility(View.GONE);
        }
        AdIdRegistry.loadAds(this, false);
        NativeAdHelper.showNativeAd(this, linear_ad, AdIdRegistry.nativePhotoDetailId,
                AdIdRegistry.spareFacebookNativeBannerTwo, AdIdRegistry.nativePhotoDetailProvider,
                BannerSize.SMALL, R.layout.ad_google_layout_100_dp, R.layout.ad_facebook_layout_100_dp,
                MainApplication.cachedItems, MainApplication.cachedEntries);

        if (photoFiles != null) {
            Logger.debug("PhotoDetailActivity", "INITIAL POSITION: " + currentPosition);
            int photoFilesSize = photoFiles.size();
            // Takes the first entry whose path string equals the selected path; with no match the
            // pager opens at 0.
            for (int i = 0; i < photoFilesSize; ++i) {
                if (photoFiles.get(i).toString().equals(selectedPath)) {
                    currentPosition = i;
                    Logger.debug("PhotoDetailActivity", "INITIAL POSITION:" + currentPosition);
                    break;
                }
            }
            // Without LIST_PHOTO this is skipped and the pager gets no adapter, so the share,
            // delete and wallpaper buttons return early and edit does nothing.
            loadPhotos();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If read permission is now held, it loads the photos. If it was denied but the system
        // still allows asking, it shows a rationale with a retry. Otherwise, for example after the
        // user chose not to be asked again, it points to the app settings.
        if (requestCode == 2222) {
            if (AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                loadPhotos();
                Logger.error("Click button isPermissionAllow");
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Logger.error("DENIED");
                    showPermissionRationale();
                } else {
                    Logger.error("Click button DENIED");
                    AppUtils.showPermissionSettingsDialog(this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Back finishes the activity. Edit opens PhotoEditorActivity with the current file's path and
     * the photo-editor type, and does nothing when there is no current file.
     */
    class PhotoTouchListener implements OnTouchActionListener {

        @Override
        public void onTouchAction(View view, MotionEvent motionEvent) {
            int id = view.getId();
            if (id == R.id.image_back_gallery) {
                finish();
            } else if (id == R.id.image_edit_photo) {
                File file = getCurrentFile();
                if (file == null) {
                    return;
                }
                String filePath = file.getAbsolutePath();
                Intent intent = new Intent(PhotoDetailActivity.this, PhotoEditorActivity.class);
                intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", filePath);
                intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR);
                startActivity(intent);
            }
        }
    }

    /**
     * Pages over the activity's photoFiles, one PhotoFragment per entry; the list must stay
     * non-null while the adapter is attached.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        PhotoPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return photoFiles.size();
        }

        // Always recreate pages so removed photos disappear
        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the adapter treat every page as changed, so pages are
            // rebuilt after a removal.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoFragment.newInstance(photoFiles.get(position));
        }

        /**
         * Removes the entry from the shared list and notifies the pager. Because every page
         * reports POSITION_NONE, all pages are rebuilt, and the photo after the removed one takes
         * over its index.
         */
        void removePhoto(final int position) {
            photoFiles.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * One zoomable page for one file; the file comes from setFile, or from the PHOTO_FILE argument
     * when the system recreates the fragment.
     */
    public static class PhotoFragment extends BasePhotoFragment {
        private SubsamplingScaleImageView imageView;
        /**
         * Kept in a field and in the arguments, so a fragment recreated by the system reads it
         * back from the arguments.
         */
        private File photoFile;

        static PhotoFragment newInstance(final File file) {
            PhotoFragment photoFragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putSerializable("PHOTO_FILE", file);
            photoFragment.setArguments(args);
            photoFragment.setFile(file);
            return photoFragment;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater,
                                 final ViewGroup container, final Bundle savedInstanceState) {
            // A fragment recreated by the system has lost its field, so the file is read back from
            // the arguments.
            if (photoFile == null && getArguments() != null) {
                photoFile = (File) getArguments().getSerializable("PHOTO_FILE");
            }
            imageView = new SubsamplingScaleImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // CENTER_INSIDE as the minimum scale keeps the whole image visible at the lowest zoom.
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            return imageView;
        }

        @SuppressLint("CheckResult")
        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Glide decodes the file to a bitmap fitted inside the view, caches that transformed
            // result on disk and shows a placeholder meanwhile. It hands the bitmap to the
            // subsampling view for zooming; without a file the page stays empty.
            if (this.photoFile != null) {
                Glide.with(this).asBitmap().load(photoFile.getAbsolutePath())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .apply(RequestOptions.centerInsideTransform().placeholder(R.drawable.mylibsutil_bg_null)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageView.setImage(ImageSource.bitmap(resource));
                            }
                        });
            }
        }

        File getFile() {
            return photoFile;
        }

        void setFile(final File file) {
            photoFile = file;
        }
    }
}
