/*
 * Menu screen that, on creation, records a first-run flag, ensures two directories each hold a
 * marker file, and starts ad loading according to the configured native provider. It then builds
 * the frame list through MenuNative and requests storage permissions. A result for request code
 * 106 carries the chosen frame's path, folder, number and list. openEditor packs these, or the
 * photo or collage inputs, into an Intent for PhotoEditorActivity. Back presses show an
 * interstitial whose close listener finishes this screen, and onResume configures that
 * interstitial again whenever none is loaded.
 */
package holi.photo.frame.editor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import butterknife.ButterKnife;

import app.ads.InterstitialAds;
import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.ui.types.EditorType;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import love.libsticker.type.StickerType;

public class MenuActivity extends BaseActivity implements OnTouchActionListener {

    String editorFilePath;
    ArrayList<String> collageImages;
    /**
     * Filled from the request-106 result and forwarded by openEditor for PHOTO_FRAME.
     */
    private String frameFolder;
    private String frameNumber;

    private List<FrameItem> selectedFrames;
    private String framePath;

    /**
     * Sent as IS_SORT_TAB; openEditor resets it to false for the frame type.
     */
    private boolean isSortTab = false;
    ImageView backButton;
    /**
     * Written by the Palette callback in onCreate once background generation finishes; 0 until
     * then.
     */
    int accentColor;
    /**
     * Sent as BUNDLE_KEY_FIRST_TAB_NAME with every editor launch.
     */
    private StickerType firstTab = StickerType.TATTOO;

    MainApplication application = MainApplication.getInstance();
    /**
     * Created in onCreate, configured in onResume and shown on back press; its close listener
     * finishes this activity.
     */
    InterstitialAds adManager;

    /**
     * Starts loading ads for the configured native provider and returns the matching provider code.
     */
    private int applyAdPolicy() {
        AdIdRegistry.loadAds(this, false);
        // Stays 0 when the provider string matches no case; then only loadAds runs. The returned
        // code becomes MenuNative's grid style.
        int providerCode = 0;
        switch (AdIdRegistry.nativeFrameAdapterProvider) {
            case "Google":
                providerCode = 1;
                application.loadGoogleAds(this);
                break;
            case "Facebook":
                providerCode = 2;
                application.loadFacebookAds(this);
                break;
            case "Google_Fail_Facebook":
                providerCode = 3;
                application.loadGoogleAdsWithRetry(this);
                break;
            case "Facebook_Fail_Google":
                providerCode = 4;
                application.loadFacebookAdsWithRetry(this);
                break;
            // Any starts both the Google and the Facebook loaders.
            case "Any":
                providerCode = 5;
                application.loadGoogleAds(this);
                application.loadFacebookAds(this);
                break;
        }

        return providerCode;
    }

    /**
     * Ensures dirPath exists, then creates an empty file at noMediaPath unless one is already
     * there. An IOException is only printed, so a failed create doesn't stop onCreate.
     */
    private void createFileIfMissing(String dirPath, String noMediaPath) {
        ImageUtils.createDirectory(dirPath);
        File nomedia = new File(noMediaPath);
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Stores 0 under STICKER_INDEX_PAGE; openEditor calls it right after starting the editor.
     */
    private void resetStickerIndex() {
        PrefsUtil.putInt("STICKER_INDEX_PAGE", 0);
    }

    @Override
    public void onTouchAction(View view, MotionEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logError("RUN", "MenuActivity");
        AppLog.error("", "");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pf_activity_menu);
        ButterKnife.bind(this);
        adManager = new InterstitialAds(this);
        backButton = findViewById(R.id.image_back);
        // First run: OPEN_FIRST_APP is missing, so the default true applies; the pref flips to
        // false and isShowFullWhenActivityResult is stored as false. Every later run leaves
        // mIsOpenFirstApp true and stores true.
        boolean mIsOpenFirstApp = true;
        boolean isShowFullWhenActivityResult;
        if (PrefsUtil.getBoolean("OPEN_FIRST_APP", true)) {
            mIsOpenFirstApp = false;
            PrefsUtil.putBoolean("OPEN_FIRST_APP", false);
            isShowFullWhenActivityResult = mIsOpenFirstApp;
        } else {
            isShowFullWhenActivityResult = mIsOpenFirstApp;
        }
        PrefsUtil.putBoolean("isShowFullWhenActivityResult", isShowFullWhenActivityResult);

        createFileIfMissing(AppPaths.imagesDir, AppPaths.imagesNoMedia);
        createFileIfMissing(AppPaths.sharePath, AppPaths.shareNoMedia);
        AppPaths.lastImagePath = getPackageName() + ".provider";
        // Must follow setContentView and ButterKnife.bind, because MenuNative binds its
        // RecyclerView from this window's decor view. The provider code from applyAdPolicy becomes
        // the frame adapter's style.
        MenuNative.show(this, applyAdPolicy());
        CommonUtils.getInstance().requestPermissions(this, AppPaths.storagePermissions);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_rate_dialog);
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                accentColor = palette.getMutedColor(R.color.white);
            }
        });
        backButton.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    /**
     * Every launch carries the editor type, IS_SORT_TAB and the first tab. The other extras depend
     * on the type, and a type matching none of the three branches gets only these common extras.
     */
    public void openEditor(EditorType editorType) {
        Intent mIntent = new Intent(MenuActivity.this, PhotoEditorActivity.class);

        if (editorType == EditorType.PHOTO_EDITOR) {
            mIntent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", editorFilePath);
        } else if (editorType == EditorType.PHOTO_COLLAGE) {
            // The number of picked images becomes the grid style, e.g. 4 images give
            // BUNDLE_KEY_GRID_STYLE 4, and editing starts at index 0.
            mIntent.putExtra("BUNDLE_KEY_GRID_STYLE", collageImages.size());
            mIntent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
            mIntent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", collageImages);
        } else if (editorType == EditorType.PHOTO_FRAME) {
            isSortTab = false;
            mIntent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
            mIntent.putExtra("foldername", frameFolder);
            mIntent.putExtra("framenumber", frameNumber);
            mIntent.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) selectedFrames);
        }
        mIntent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", editorType);
        mIntent.putExtra("IS_SORT_TAB", isSortTab);
        mIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTab);

        startActivity(mIntent);
        resetStickerIndex();
        // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again once the editor has been
        // started.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that aren't RESULT_OK are ignored. For code 106 the returned Intent supplies the
        // frame path, folder, number and list, and the frame editor opens right away.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 106) {
            framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            frameFolder = data.getStringExtra("foldername");
            frameNumber = data.getStringExtra("framenumber");
            selectedFrames = (List<FrameItem>) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            openEditor(EditorType.PHOTO_FRAME);
        }
    }

    @Override
    public void onBackPressed() {
        // With an ad manager present, finishing is left to FinishListener once the ad closes; the
        // default back handling runs only when there is none.
        if (adManager != null) {
            adManager.showAd();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adManager is created in onCreate, which runs before the first onResume. It is configured
        // only while no ad is loaded, with FinishListener as its close callback.
        if (!adManager.adLoaded) {
            adManager.configure(AdIdRegistry.interBackPressProvider, AdIdRegistry.interBackPressId, AdIdRegistry.interBackPressAltId, false, new FinishListener());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closing the back-press interstitial finishes this activity, completing the back action that
     * onBackPressed deferred.
     */
    class FinishListener implements InterstitialAds.AdClosedListener {
        @Override
        public void onClosed() {
            finish();
        }
    }

}
