/*
 * Shows a just-saved photo with share buttons, a native ad, a more-apps list and an interstitial
 * that stands between the user and leaving the screen. onCreate binds the views, reads the saved
 * path from the intent, fills the path label and the preview card, and routes every button through
 * onClick. Back and home only record backAction and show the interstitial; AdCloseCallback reads
 * backAction when the ad closes and then goes back or starts HomeActivity. Share taps and the
 * more-apps dialog share one 2-second debounce through mLastClickTime. A result with request code
 * 106 carries a frame choice, opens the editor and finishes this screen.
 */
package holi.photo.frame.editor.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.core.view.ViewCompat;

import com.google.gson.Gson;

import app.ads.BannerSize;
import app.ads.InterstitialAds;
import app.ads.NativeAdHelper;
import app.model.DataModel;
import app.ui.helper.CommonUtils;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.RateAppDialog;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.model.AppInfo;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.adapter.AppsAdapter;
import holi.photo.frame.editor.ui.components.ProgressHelper;
import holi.photo.frame.editor.ui.types.EditorType;

import love.libsticker.type.StickerType;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click and touch-action listener, so every bound button ends up in the
 * single onClick switch.
 */
public class SavedPhotoActivity extends BaseActivity implements View.OnClickListener, OnTouchActionListener {

    @BindView(R.id.mainViewSavePhoto)
    LinearLayout mainViewSavePhoto;

    @BindView(R.id.text_save_path)
    TextView textPhotoPath;

    @BindView(R.id.image_back)
    ImageView btnBack;

    @BindView(R.id.btnHome)
    ImageView btnHome;

    @BindView(R.id.btnShareFacebook)
    RelativeLayout btnShareFacebook;

    @BindView(R.id.iconShareFacebook)
    ImageView iconShareFacebook;

    @BindView(R.id.btnShareGooglePlus)
    RelativeLayout btnShareGooglePlus;

    @BindView(R.id.iconShareGooglePlus)
    ImageView iconShareGooglePlus;

    @BindView(R.id.btnShareInstagram)
    RelativeLayout btnShareInstagram;

    @BindView(R.id.iconShareInstagram)
    ImageView iconShareInstagram;

    @BindView(R.id.btnShareMessageDefault)
    RelativeLayout btnShareMessageDefault;

    @BindView(R.id.iconShareMessageDefault)
    ImageView iconShareMessageDefault;

    @BindView(R.id.btnShareMessageFacebook)
    RelativeLayout btnShareMessageFacebook;

    @BindView(R.id.iconShareMessageFacebook)
    ImageView iconShareMessageFacebook;

    @BindView(R.id.btnShareMessageMore)
    RelativeLayout btnShareMessageMore;

    @BindView(R.id.iconShareMessageMore)
    ImageView iconShareMessageMore;

    @BindView(R.id.btnShareTwitter)
    RelativeLayout btnShareTwitter;

    @BindView(R.id.iconShareTwitter)
    ImageView iconShareTwitter;

    @BindView(R.id.image_photo_saved)
    ImageView imagePhotoSaved;

    @BindView(R.id.layoutAdRecommendedSave)
    LinearLayout linear_ad;

    /**
     * Path of the saved file from the launching intent; used for the preview, the path label and
     * the detail screen.
     */
    private String photoPath;
    /**
     * Path given to every share call; onCreate sets it to the same value as photoPath.
     */
    private String sharePath = "";

    private ProgressHelper shareHelper;

    @BindView(R.id.image_app)
    ImageView image_app;

    @BindView(R.id.rcview_moreapp)
    RecyclerView rcview_moreapp;

    @BindView(R.id.relative_most_popular_app)
    RelativeLayout relative_most_popular_app;

    @BindView(R.id.cardSavePhoto)
    CardView cardSavePhoto;

    /**
     * Created in onCreate and configured in onResume only while adLoaded is false, so an ad that
     * is already loaded isn't configured again on each resume.
     */
    InterstitialAds adLoader;
    /**
     * Tells AdCloseCallback what to do once the interstitial closes: 1 goes back, 2 goes home, and
     * the starting value 3 matches no case, so closing the ad then does nothing.
     */
    int backAction;
    /**
     * Time of the last accepted debounced tap in milliseconds; starting at 0 lets the first tap
     * pass, since the current time is far more than 2000 ms past 0.
     */
    private long mLastClickTime = 0;

    public SavedPhotoActivity() {
    }

    /**
     * Offers the rate dialog only while the isRated preference reads 0, which is also the result
     * when it was never set; editor state is reset in both cases.
     */
    private void maybeShowRate() {
        if (PrefsUtil.getInt("isRated", 0) == 0) {
            RateAppDialog rateAppDialog = new RateAppDialog();
            rateAppDialog.show(this);
        }
        resetEditorState();
    }

    /**
     * The feedback helpers set up in onCreate receive this activity as listener; forwarding here
     * makes a touch action run the same switch as a click.
     */
    @Override
    public void onTouchAction(View v, MotionEvent event) {
        onClick(v);
    }

    /**
     * Builds the more-apps list from the JSON array cached under ALL_APPS; an empty string, the
     * default when nothing is cached, leaves the list with no adapter.
     */
    private void loadMoreApps() {
        String content = PrefsUtil.getString("ALL_APPS", "");
        if (!content.equals("")) {
            Gson gson = new Gson();
            final AppInfo[] items = gson.fromJson(content, AppInfo[].class);
            // Arrays.asList wraps the parsed array as a fixed-size list, so adding to or removing
            // from it throws UnsupportedOperationException.
            List<AppInfo> itemsModels = Arrays.asList(items);
            AppsAdapter appsAdapter = new AppsAdapter(this, itemsModels);
            rcview_moreapp.setAdapter(appsAdapter);

        }
    }

    /**
     * Width of the default display in pixels, read fresh on each call; the more-apps dialog uses
     * it for its width.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Runs the navigation chosen before the interstitial was shown; case 1 calls the superclass
     * back handling directly, skipping this class's onBackPressed, which would show the ad again.
     */
    class AdCloseCallback implements InterstitialAds.AdClosedListener {
        @Override
        public void onClosed() {
            switch (backAction) {
                case 1:
                    SavedPhotoActivity.super.onBackPressed();
                    break;
                case 2:
                    goHome();
                    break;
            }
        }
    }

    /**
     * Finishing after the start keeps this screen from staying under HomeActivity in the back
     * stack.
     */
    void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Opens the detail screen with a one-item list holding the saved file; does nothing while the
     * activity is finishing.
     */
    private void openPhotoDetail(String photoFile) {
        if (!isFinishing()) {
            ArrayList<File> listPhoto = new ArrayList<>();
            listPhoto.add(new File(photoFile));

            Bundle bundle = new Bundle();
            // IMAGE_SELECTED gets the path string of the same File that forms the single
            // LIST_PHOTO entry.
            bundle.putString("IMAGE_SELECTED", String.valueOf(listPhoto.get(0)));
            bundle.putSerializable("LIST_PHOTO", listPhoto);
            bundle.putBoolean("issaved", true);

            Intent navigationIntent = new Intent(this, PhotoDetailActivity.class);
            navigationIntent.putExtras(bundle);
            startActivity(navigationIntent);
        }
    }


    /**
     * Shows a cancelable dialog 95% of the screen wide, e.g. 1026 px on a 1080 px screen; its
     * close button and native ad appear only after a 2000 ms delay, and until then only back can
     * cancel it.
     */
    private void showMoreAppsDialog() {
        if (!isFinishing()) {
            final Dialog dialog = new Dialog(this, R.style.AppTheme_NoActionBar_FullScreenDialog);
            dialog.setContentView(R.layout.ad_dialog);
            dialog.getWindow().setLayout((int) (0.95 * getScreenWidth(this)), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            dialog.setCancelable(true);
            final LinearLayout adLayout = dialog.findViewById(R.id.linear_ad_most_popular);
            final ImageView closeButton = dialog.findViewById(R.id.img_close);
            // new Handler() binds to the calling thread's looper, the main thread here, so the
            // delayed view changes run on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(View.VISIBLE);
                    AdIdRegistry.loadAds(SavedPhotoActivity.this, false);
                    // The dialog reuses the saved-photo native ad ids and the 300 dp layouts that
                    // the page's own ad uses in onCreate.
                    NativeAdHelper.showNativeAd(SavedPhotoActivity.this, adLayout, AdIdRegistry.nativeSavedPhotoId, AdIdRegistry.nativeSavedPhotoAltId, AdIdRegistry.nativeSavedPhotoProvider, BannerSize.BIG, R.layout.ad_google_layout_300_dp, R.layout.ad_facebook_layout_300_dp, MainApplication.cachedItems, MainApplication.cachedEntries);
                }
            }, 2000);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Loads photoPath as a bitmap, shows it, and sets cardSavePhoto to 120 dp wide with a height
     * chosen from the image's aspect ratio; if the load fails, the image and the card stay as they
     * were.
     */
    private void loadPreviewImage() {
        Glide.with(this)
                .asBitmap()
                .load(photoPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        imagePhotoSaved.setImageBitmap(resource);
                        double result = 0f;
                        double width = resource.getWidth();
                        double height = resource.getHeight();
                        // Rounding through a two-decimal string makes the exact == tests below
                        // work: 1080 by 1920 gives 0.5625, written as 0.56, parsed back to the
                        // same double as the literal 0.56. Locale.US keeps the decimal point a
                        // dot, which Double.valueOf needs.
                        result = Double.valueOf(String.format(Locale.US, "%.2f", width / height));

                        // size the preview card by the photo's rounded aspect ratio
                        if (result == 1.00) {
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120)));
                        } else if (result == 0.57 || result == 0.56 || result == 0.60 || result == 0.61) {
                            // Portrait ratios of 0.56, 0.57, 0.60 and 0.61 get a 120 by 213 dp
                            // card, e.g. a 1080 by 1920 photo.
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 213)));
                        } else if (result == 0.75 || result == 0.72 || result == 0.73 || result == 0.68 || result == 0.84) {
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 160)));
                        } else if (result == 1.33 || result == 1.67) {
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 90)));
                        } else if (result == 1.78 || result == 1.79) {
                            // A 1920 by 1080 photo gives 1.777..., rounded to 1.78, so the card
                            // becomes 120 by 68 dp.
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 68)));
                        } else if (result == 2.28 || result == 2.29) {
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 53)));
                        } else if (result == 2d) {
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 60)));
                        } else if (result >= 3d && result <= 3.33) {
                            // This branch alone tests a range: any ratio from 3.00 to 3.33
                            // inclusive gets a 40 dp height.
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 40)));
                        } else if (result == 0.67) {
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 180)));
                        } else if (result == 1.50 || result == 1.51) {
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 80)));
                        } else {
                            // Any ratio not listed above, such as 0.80 or 1.25, falls back to a
                            // square 120 by 120 dp card.
                            cardSavePhoto.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120), CommonUtils.dpToPxContext(SavedPhotoActivity.this, 120)));
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 106 with non-null data; both branches open the editor with the
        // returned frame path and list, and when randomInRange returns 0 touches are blocked
        // around the call.
        if (requestCode == 106 && data != null) {
            String framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            // The cast is unchecked; a missing extra comes back null and is passed on as a null
            // list.
            List<FrameItem> frame = (List<FrameItem>) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            int indexRandom = CommonUtils.getInstance().randomInRange(0, 1);
            if (indexRandom == 0) {
                // While FLAG_NOT_TOUCHABLE is set the window ignores touches; it is cleared right
                // after openEditor has started the editor and called finish.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                openEditor(framePath, frame);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                openEditor(framePath, frame);
            }
        }
    }

    /**
     * Starts the photo-frame editor with the frame path and list, IS_SORT_TAB false and
     * StickerType.NONE as first tab, then stores 0 under STICKER_INDEX_PAGE and finishes this
     * screen.
     */
    private void openEditor(String framePath, List<FrameItem> frame) {
        Intent editor = new Intent(SavedPhotoActivity.this, PhotoEditorActivity.class);
        editor.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
        // frame came from getSerializableExtra, so the cast to Serializable holds for it.
        editor.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) frame);
        editor.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_FRAME);
        editor.putExtra("IS_SORT_TAB", false);
        editor.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerType.NONE);
        startActivity(editor);
        resetStickerIndex();
        finish();
    }

    private void resetStickerIndex() {
        PrefsUtil.putInt("STICKER_INDEX_PAGE", 0);
    }

    private void resetEditorState() {
        readEditorDefaults();
    }

    private void readEditorDefaults() {
    }

    /**
     * Back is routed through the interstitial; the activity only closes in
     * AdCloseCallback.onClosed.
     */
    @Override
    public void onBackPressed() {
        // The action is set before the ad is shown, so onClosed reads 1 and goes back.
        backAction = 1;
        adLoader.showAd();
    }

    /**
     * Dispatches by view id: home and back set backAction and show the interstitial, each share
     * button passes sharePath to its shareHelper method, the preview opens the detail screen, and
     * the most-popular row opens the more-apps dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHome:
                backAction = 2;
                adLoader.showAd();
                break;
            case R.id.btnShareFacebook:
                // Share buttons and the most-popular row share one 2000 ms window: a tap 1500 ms
                // after the last accepted one returns early without updating mLastClickTime, while
                // a tap 2100 ms after it is accepted.
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                shareHelper.shareToFacebook(this, sharePath);
                break;
            case R.id.btnShareGooglePlus:
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                shareHelper.shareToGooglePlus(this, sharePath);
                break;
            case R.id.btnShareInstagram:
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                shareHelper.shareToInstagram(this, sharePath);
                break;
            case R.id.btnShareMessageDefault:
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                shareHelper.shareToWhatsApp(this, sharePath);
                break;
            case R.id.btnShareMessageFacebook:
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                shareHelper.shareToMessenger(this, sharePath);
                break;
            case R.id.btnShareMessageMore:
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                shareHelper.shareToOtherApps(this, sharePath);
                break;
            case R.id.btnShareTwitter:
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                shareHelper.shareToTwitter(this, sharePath);
                break;
            // The preview, back and home taps skip the debounce.
            case R.id.image_photo_saved:
                openPhotoDetail(photoPath);
                break;

            case R.id.relative_most_popular_app:
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                showMoreAppsDialog();
                break;
            case R.id.image_back:
                backAction = 1;
                adLoader.showAd();
                break;
        }
    }

    /**
     * Order matters: ButterKnife.bind must run before any bound field is read, and adLoader is
     * created here because onResume reads adLoaded right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pf_activity_saved_photo);
        ButterKnife.bind(this);
        maybeShowRate();

        backAction = 3;
        AdIdRegistry.loadAds(this, false);
        NativeAdHelper.showNativeAd(this, linear_ad, AdIdRegistry.nativeSavedPhotoId, AdIdRegistry.nativeSavedPhotoAltId, AdIdRegistry.nativeSavedPhotoProvider, BannerSize.BIG, R.layout.ad_google_layout_300_dp, R.layout.ad_facebook_layout_300_dp, MainApplication.cachedItems, MainApplication.cachedEntries);
        adLoader = new InterstitialAds(this);
        // init sharePath
        photoPath = getIntent().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        // The launching intent must carry BUNDLE_KEY_PHOTO_SAVED_PATH; a null path would throw at
        // the replace call below.
        sharePath = photoPath;

        // init share
        shareHelper = new ProgressHelper();

        // init photo path text view
        String cropPath = photoPath.replace("mnt/", "");
        // Shortens the path for display: mnt/ is removed first, then
        // /storage/emulated/0/Pictures/a.jpg becomes PhoneStorage/Pictures/a.jpg.
        cropPath = cropPath.replace("/storage/emulated/0", "PhoneStorage");
        String titlePath = String.format(getString(R.string.pc_title_path), cropPath);
        textPhotoPath.setText(titlePath);

        // load photo saved image
        loadPreviewImage();

        // Buttons get scale feedback and the preview and most-popular row get alpha feedback, each
        // reporting to this activity, which routes them to onClick.
        CommonUtils.getInstance().setScaleFeedbackSimple(btnBack, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnHome, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnShareFacebook, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnShareInstagram, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnShareMessageDefault, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnShareGooglePlus, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnShareMessageFacebook, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnShareMessageMore, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(btnShareTwitter, this);
        CommonUtils.getInstance().setAlphaFeedback(imagePhotoSaved, this);
        CommonUtils.getInstance().setAlphaFeedback(relative_most_popular_app, this);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ad_button_anim);
        image_app.setAnimation(animation);
        // A vertical, non-reversed layout manager is set before loadMoreApps attaches the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcview_moreapp.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off on the list through ViewCompat, so the list scrolls
        // with its parent layout.
        ViewCompat.setNestedScrollingEnabled(rcview_moreapp, false);
        loadMoreApps();
    }

    /**
     * Calls BaseActivity.onDestroy, which hands the activity to ViewRecycler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Configures the interstitial with the save-screen ids and a new AdCloseCallback whenever no
     * ad is loaded yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!adLoader.adLoaded)
            adLoader.configure(AdIdRegistry.interSaveScreenProvider, AdIdRegistry.interSaveScreenId, AdIdRegistry.interSaveScreenAltId, false, new AdCloseCallback());
    }
}
