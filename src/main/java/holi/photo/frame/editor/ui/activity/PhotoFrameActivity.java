/*
 * Lets the user pick one photo frame and returns its local image path to the caller. onCreate
 * reads the frame, folder and frame number from the launching Intent and, if the network is up,
 * shows a one-page pager whose ListFrameFragment reports clicks back through onItemAction. A click
 * must first pass a write-storage permission check. openFrame then either uses an image already in
 * internal storage or hands off to DownloadFrameActivity and forwards its result. The local case
 * ends when the interstitial's close callback sets RESULT_OK and finishes. framePath, folderName
 * and selectedFrames are shared by both paths and read when the result Intent is built.
 */
package holi.photo.frame.editor.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads.InterstitialAds;
import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.AppUtils;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.ui.custom.NonSwipeableViewPager;
import holi.photo.frame.editor.ui.fragment.ListFrameFragment;
import holi.photo.frame.editor.ui.listener.ItemActionListener;
import holi.photo.frame.editor.ui.types.ClickType;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PhotoFrameActivity extends BaseActivity implements ItemActionListener {
    /**
     * Created in onCreate and configured in onResume with FinishWithResultCallback, so closing its
     * ad is what finishes the activity after a locally found frame.
     */
    InterstitialAds adHelper;

    @BindView(R.id.btnBack) LinearLayout btnBack;
    @BindView(R.id.linear_ad) LinearLayout linear_ad;

    @BindView(R.id.btnHome) ImageView btnHome;
    @BindView(R.id.pager_frames) NonSwipeableViewPager mViewPager;
    @BindView(R.id.text_action_bar_title) TextView textTitle;
    String frameNumber;
    /**
     * Holds just the frame from the Intent, wrapped by Arrays.asList in onCreate; it is handed to
     * the fragment and sent back under BUNDLE_KEY_FRAME_SELECTED.
     */
    List<FrameItem> selectedFrames;
    String folderName;
    /**
     * Set by applyFramePath just before the ad is shown, so FinishWithResultCallback can read the
     * chosen path when the ad closes.
     */
    String framePath;
    /**
     * True unless the Intent carries MENU_GO_PHOTO_FRAME as false; false makes back navigation
     * open MenuActivity in a fresh task.
     */
    private boolean fromMenu = true;

    public final String adCategoryKey = System.currentTimeMillis() + "1";
    public final String adListKey = System.currentTimeMillis() + "2";
    private FrameItem frameInfo;
    /**
     * selectedFrame and framePosition remember the last clicked item so onRequestPermissionsResult
     * can resume openFrame once the permission is granted.
     */
    private FrameItem selectedFrame;
    private int framePosition;

    public PhotoFrameActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.pf_activity_photo_frame);
        ButterKnife.bind(this);
        Logger.logError("PhotoFrameActivity", "");
        Logger.logError("PhotoFrameActivity", "keyManagerAdCategoryFrame = " + adCategoryKey);
        Logger.logError("PhotoFrameActivity", "keyManagerAdListFrame = " + adListKey);
        Logger.logError("PhotoFrameActivity", "");

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Missing extras, or a missing key, keep the default of true.
            fromMenu = bundle.getBoolean("MENU_GO_PHOTO_FRAME", true);
        }
        adHelper = new InterstitialAds(this);
        setTitle(this.getString(R.string.pc_text_title_photo_frames));

        btnHome.setVisibility(View.GONE);

        CommonUtils.getInstance().setScaleFeedbackSimple(btnBack, new BackTouchListener());

        mViewPager.addOnPageChangeListener(new FramePageChangeListener());

        this.frameInfo = (FrameItem) this.getIntent().getSerializableExtra("frame");
        this.selectedFrames = Arrays.asList(frameInfo);
        this.folderName = this.getIntent().getStringExtra("folder");
        this.frameNumber = this.getIntent().getStringExtra("framenumber");
        // Runs after frameInfo and the other extras are read, since the pager and its fragment
        // take them from these fields.
        checkNetworkAndLoad(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the chosen path and folder before showing the interstitial, because the result Intent
     * is built only later, in FinishWithResultCallback.onClosed, from these fields.
     */
    private void applyFramePath(String path, String folderName) {
        this.framePath = path;
        this.folderName = folderName;
        adHelper.showAd();
    }

    @Override
    public void onBackPressed() {
        returnToMenu();
    }

    /**
     * When the screen was not opened from the menu, starts MenuActivity with NEW_TASK and
     * CLEAR_TASK so it replaces the back stack, then lets the default back handling finish this
     * activity.
     */
    private void returnToMenu() {
        if (!fromMenu) {
            Intent in = new Intent(this, MenuActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
        }
        super.onBackPressed();
    }

    private void showFramePager(String folder) {
        setupPager();
    }

    private void setupPager() {
        mViewPager.setAdapter(new FramePagerAdapter(getSupportFragmentManager()));
    }

    private void setTitle(String title) {
        textTitle.setText(title);
        // Loads the typeface from assets on every call, including each title change from
        // FramePageChangeListener.
        textTitle.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPath));
    }

    private void showPermissionSettingsDialog() {
        AppUtils.showPermissionRememberDialog(this, new FinishWithResultCallbackDialog(), null);
    }

    /**
     * The dialog's button re-requests the same permission with the same request code, so the
     * answer returns to the matching branch of onRequestPermissionsResult.
     */
    private void showPermissionRationale(final String permission, final int requestCode) {
        AppUtils.showPermissionDeniedDialog(this, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(PhotoFrameActivity.this, permission, requestCode);
            }
        }, null);
    }

    /**
     * Returns true when the permission is already held; otherwise starts an asynchronous request
     * and returns false, leaving the caller's action to onRequestPermissionsResult.
     */
    boolean checkPermission(int requestCode, String permission) {
        boolean hasPermission = AppUtils.hasPermission(this, permission);
        if (!hasPermission) {
            AppUtils.requestPermission(this, permission, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 1212 is the code passed to checkPermission in onItemAction. When granted, the stored
            // selectedFrame and framePosition are reopened, using the folderName field rather than
            // the folder from the click.
            case 1212:
                if (AppUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    openFrame(selectedFrame, framePosition, folderName);
                } else {
                    // A false rationale answer after a denial means the system will no longer show
                    // the prompt, so the settings dialog is offered instead.
                    if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        showPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE", 1212);
                    } else {
                        showPermissionSettingsDialog();
                    }
                }
                break;
        }
    }

    @Override public void onItemAction(ClickType type, Object item, int position, String folder) {
        if (item instanceof FrameItem) {
            switch (type) {
                case PHOTO_FRAME_ITEM_CLICK:
                    this.selectedFrame = (FrameItem) item;
                    // The adapter position is zero-based and the stored position one-based: the
                    // first item, position 0, becomes 1 and maps to .image_1.png.
                    this.framePosition = position + 1;
                    Logger.logError("PhotoFrameActivity", "mPhotoFramePosition = " + framePosition);
                    if (checkPermission(1212, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        openFrame(selectedFrame, framePosition, folder);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks for the frame at filesDir/folder/.image_N.png; for folder "f" and position 3 the path
     * ends in /f/.image_3.png. Locale.US keeps the number in ASCII digits whatever the device
     * locale.
     */
    private void openFrame(FrameItem item, int position, String folder) {
        final String acquiredFramePath = String
                .format(Locale.US, getFilesDir().getAbsolutePath() + "/" + folder
                        + "/.image_%d.png", position);
        boolean fileExists = new File(acquiredFramePath).exists();
        if (fileExists) {
            applyFramePath(acquiredFramePath, folder);
        } else {
            if (CommonUtils.getInstance().isNetworkAvailable(this)) {
                Intent downloadFrameIntent =
                        new Intent(this, DownloadFrameActivity.class);
                downloadFrameIntent.putExtra("FOLDERNAME", folder);
                downloadFrameIntent.putExtra("POSITION", position);
                // Request code 1 is matched in onActivityResult, which forwards the downloaded
                // path.
                this.startActivityForResult(downloadFrameIntent, 1);
            } else {
                CommonUtils.showNoInternetDialog(this);
            }
        }
    }

    /**
     * Uses the application context for the network check; without a connection it shows a toast
     * and finishes, so the pager is never built.
     */
    public void checkNetworkAndLoad(Activity activity) {
        if (CommonUtils.getInstance()
                .isNetworkAvailable(activity.getApplicationContext())) {
            showFramePager(frameInfo.getFolder());
        } else {
            Toast.makeText(getApplicationContext(), R.string.pc_message_not_connect_network,
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Configures the interstitial only while no ad is loaded, so returning to the activity
        // does not reconfigure an ad that is ready.
        if (!adHelper.adLoaded) {
            adHelper.configure(AdIdRegistry.photoFrameInterProvider, AdIdRegistry.photoFrameInterId,
                    AdIdRegistry.photoFrameInterAltId,
                    false, new FinishWithResultCallback());
        }
    }

    /**
     * Builds the result from the shared fields: the chosen path, folder, frame number and the
     * one-frame list, then finishes with RESULT_OK.
     */
    class FinishWithResultCallback implements InterstitialAds.AdClosedListener {
        @Override public void onClosed() {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("BUNDLE_KEY_FRAME_PATH", framePath);
            returnIntent.putExtra("foldername", folderName);
            returnIntent.putExtra("framenumber", frameNumber);
            returnIntent.putExtra("BUNDLE_KEY_FRAME_SELECTED",
                    (Serializable) selectedFrames);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the download, is handled; a null Intent sets no result and leaves
        // this activity open.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String bundleKeyFramePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
                    String foldername = data.getStringExtra("foldername");
                    Intent result = new Intent();
                    result.putExtra("BUNDLE_KEY_FRAME_PATH", bundleKeyFramePath);
                    result.putExtra("foldername", foldername);
                    // The path and folder come from the download result, while the frame number
                    // and frame list come from this activity's own fields.
                    result.putExtra("framenumber", this.frameNumber);
                    result.putExtra("BUNDLE_KEY_FRAME_SELECTED",
                            (Serializable) selectedFrames);
                    setResult(RESULT_OK, result);
                    finish();
                }
                break;
        }
    }

    private class FramePagerAdapter extends FragmentPagerAdapter {

        public FramePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * One page only, so getItem is asked only for position 0.
         */
        @Override public int getCount() {
            return 1;
        }

        @Override public Fragment getItem(int position) {
            // Passes this activity as both context and item listener, which is how frame clicks
            // reach onItemAction.
            return ListFrameFragment
                    .newInstance(PhotoFrameActivity.this, selectedFrames, folderName, frameNumber,
                            PhotoFrameActivity.this);
        }
    }

    class FramePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override public void onPageScrollStateChanged(int state) {
        }

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Page 0 shows the default photo-frames title; any other page shows the frame's name, and
         * is skipped when no frame was passed.
         */
        @Override public void onPageSelected(int position) {
            if (position == 0) {
                setTitle(getString(R.string.pc_text_title_photo_frames));
            } else {
                if (frameInfo == null) {
                    return;
                }
                setTitle(frameInfo.getName());
            }
        }
    }

    /**
     * Its button opens this app's system settings page, where a permanently denied permission can
     * be granted.
     */
    class FinishWithResultCallbackDialog implements DialogInterface.OnClickListener {
        @Override public void onClick(DialogInterface dialog, int which) {
            ImageUtils.openAppSettings(PhotoFrameActivity.this, getPackageName());
        }
    }

    /**
     * Routes the back button's touch to onBackPressed so it shares returnToMenu's behaviour.
     */
    class BackTouchListener implements OnTouchActionListener {

        @Override public void onTouchAction(View v, MotionEvent event) {
            onBackPressed();
        }
    }
}
