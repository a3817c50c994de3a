/*
 * Runs one editing screen in one of three modes read from the launch extras: a single photo with
 * stacked filter, scratch, filmy and overlay layers; a frame whose cells managerCollage fills; or
 * a collage or scrapbook page. onCreate binds the views and starts an async task whose
 * onLoadFinished reads the mode and calls the matching init method, and whose onLoad builds the
 * tool panels and runs pendingCallback for collages. Tool panels call back through the listener
 * interfaces, remote layer images pass through loadLayerImage while the ready flag blocks new
 * requests, and child activities answer through onActivityResult by request code. The pristine
 * flag decides whether back press asks to save, and saving goes through the watermark dialog and
 * an ad before saveFinalPicture writes a JPEG. Each async task is handed a listener that adds it
 * to pendingTasks, so onDestroy can cancel it.
 */
package holi.photo.frame.editor.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.facebook.ads.AdSize;
import com.technozer.framemasking.MainActivity;

import app.ads.AdManager;
import app.ads.BannerAds;
import app.ads.InterstitialAds;

import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.AppUtils;
import holi.photo.frame.editor.LockableScrollView;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.RequestFlags;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.fragment.PhotoDialogFragment;
import holi.photo.frame.editor.imagepicker.ui.imagepicker.ImagePicker;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.listener.CollageActionListener2;
import holi.photo.frame.editor.task.LoadCallback;
import holi.photo.frame.editor.task.LoadTask;
import holi.photo.frame.editor.task.OnTaskResultListener;
import holi.photo.frame.editor.ui.ManagerCollage;
import holi.photo.frame.editor.ui.customview.CollageItemContainer;
import holi.photo.frame.editor.ui.adapter.FrameAdapter;
import holi.photo.frame.editor.ui.components.BorderLayout;
import holi.photo.frame.editor.ui.components.ImageLoadHelper;
import holi.photo.frame.editor.ui.components.ListBackground;
import holi.photo.frame.editor.ui.components.ListFilmy;
import holi.photo.frame.editor.ui.components.ListFilter;
import holi.photo.frame.editor.ui.components.ListFrame;
import holi.photo.frame.editor.ui.components.ListLayout;
import holi.photo.frame.editor.ui.components.ListOverlay;
import holi.photo.frame.editor.ui.components.ListScratch;
import holi.photo.frame.editor.ui.components.ImageLoadTarget;
import holi.photo.frame.editor.ui.components.ToolsBottom;
import holi.photo.frame.editor.ui.components.ToolsMasterBottom;
import holi.photo.frame.editor.ui.components.ToolsSticker;
import holi.photo.frame.editor.ui.components.ToolsTop;
import holi.photo.frame.editor.ui.custom.FrameView;
import holi.photo.frame.editor.ui.custom.TutPinchZoomOverlay;
import holi.photo.frame.editor.ui.dialog.DialogInputText;
import holi.photo.frame.editor.ui.dialog.DownloadFailedDialog;
import holi.photo.frame.editor.ui.dialog.SaveConfirmDialog;
import holi.photo.frame.editor.ui.listener.IntValueListener;
import holi.photo.frame.editor.ui.listener.EditorActionListener2;
import holi.photo.frame.editor.ui.listener.BitmapListener;
import holi.photo.frame.editor.ui.listener.EditorActionListener;
import holi.photo.frame.editor.ui.listener.LevelListener;
import holi.photo.frame.editor.ui.listener.FrameSelectListener;
import holi.photo.frame.editor.ui.listener.ItemSelectionListener;
import holi.photo.frame.editor.ui.listener.LayoutSelectListener;
import holi.photo.frame.editor.ui.listener.StickerActionListener;
import holi.photo.frame.editor.ui.listener.FrameSelectedListener;
import holi.photo.frame.editor.ui.listener.ProgressListener;
import holi.photo.frame.editor.ui.listener.IndexListener;
import holi.photo.frame.editor.ui.listener.TopActionListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;
import holi.photo.frame.editor.ui.types.CollageType;
import holi.photo.frame.editor.ui.types.EditorType;
import holi.photo.frame.editor.ui.types.LayerType;
import holi.photo.frame.editor.ui.types.ProcessType;
import holi.photo.frame.editor.ui.types.RotationMode;
import holi.photo.frame.editor.ui.types.TargetMode;
import holi.photo.frame.editor.ui.types.TransformType2;
import holi.photo.frame.editor.ui.types.ZoomMode;
import holi.photo.frame.editor.view.BorderView;
import holi.photo.frame.editor.view.StickerView2;
import holi.photo.frame.editor.view.TextStyle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import love.libsticker.StickerActivityLibSticker;
import love.xiaopo.flying.photo.ScaleImageView;
import love.xiaopo.flying.photo.ZoomLayout;
import love.xiaopo.flying.photo.ZoomListener;
import love.xiaopo.flying.sticker.BitmapStickerIcon;
import love.xiaopo.flying.sticker.DeleteIconEvent;
import love.xiaopo.flying.sticker.FlipHorizontallyEvent;
import love.xiaopo.flying.sticker.StickerView;
import love.xiaopo.flying.sticker.Sticker;
import love.xiaopo.flying.sticker.ZoomIconEvent;

/**
 * The tool panels and custom views hold this activity as their listener, so every button, slider
 * and touch callback lands in one of the interface methods below and is routed by editorType.
 */
public class PhotoEditorActivity extends BaseActivity implements
        EditorActionListener,
        EditorActionListener2,
        StickerActionListener,
        TopActionListener,
        IntValueListener,
        ItemSelectionListener,
        IndexListener,
        LevelListener,
        LayoutSelectListener,
        ProgressListener,
        CollageActionListener2,
        FrameSelectListener,
        StickerView2.StickerListener,
        BorderView.BorderListener,
        View.OnClickListener {
    private final static String TAG = "PhotoEditorActivity";

    @BindView(R.id.frameView)
    FrameView frameView;
    /**
     * These four ScaleImageViews show the downloaded layer bitmaps; each is filled by its apply
     * method (applyFilter, applyScratch, applyFilmyOverlay, applyOverlay) and then cropped to the
     * photo or frame size by the matching update method.
     */
    @BindView(R.id.photo_filter)
    ScaleImageView photoFilter;
    @BindView(R.id.photo_scratch)
    ScaleImageView photoScratch;
    @BindView(R.id.photo_filmy)
    ScaleImageView photoFilmy;
    @BindView(R.id.photo_overlay)
    ScaleImageView photoOverlay;
    /**
     * Shown only in photo editor mode by showTutorialZoom; while it is visible, back press only
     * hides it and marks it done.
     */
    @BindView(R.id.photo_zoom_tutorial)
    TutPinchZoomOverlay photoTutZoom;
    /**
     * Plays the hint animation on the first launch only, gated by the ISSHOW preference in
     * onCreate.
     */
    @BindView(R.id.anim_hint)
    LottieAnimationView anim_hint;
    @BindView(R.id.hint_ly)
    LinearLayout hint_ly;
    @BindView(R.id.hint_ly_btn)
    Button hint_ly_btn;
    @BindView(R.id.mainView)
    FrameLayout mainView;
    @BindView(R.id.photo_main)
    ScaleImageView photoMain;
    @BindView(R.id.layout_zoom_photo)
    ZoomLayout layoutZoom;
    /**
     * setStickerControls seeds this bar with the current sticker's drawable alpha each time the
     * sticker controls open.
     */
    @BindView(R.id.seekBarAlphaStickerView)
    SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.relativeStickerContainer)
    RelativeLayout relativeStickerContainer;
    /**
     * Owns the frame and collage cells: layout, rotation, zoom, border corner and spacing,
     * background and per-cell images all go through it in the non-editor modes.
     */
    @BindView(R.id.managerCollage)
    ManagerCollage managerCollage;
    @BindView(R.id.root_collage)
    FrameLayout rootCollage;
    @BindView(R.id.viewBackgroundCollage)
    RelativeLayout viewBackgroundCollage;

    /**
     * Static so other screens can reach it; onCreate looks it up and touching the sticker root
     * turns its scrolling back on.
     */
    public static LockableScrollView lockScroll;
    @BindView(R.id.watermark_img)
    ImageView watermark;
    /**
     * Clicks on this root clear the borders of all text and sticker items through onClick.
     */
    @BindView(R.id.root_layout_sticker_view)
    RelativeLayout layoutRootSticker;

    /**
     * Folder and number of the chosen frame, passed to ListFrame when the frame list is built.
     */
    public String frameFolder;
    public String frameNumber;
    /**
     * Current frame file; in frame mode loadNewPhoto replaces it with the picked photo path.
     */
    public String framePath;
    /**
     * The file the photo editor works from; loadPhotoFromPath, applyStickerTools and the blur,
     * crop and effect results each reassign it, and the effect tool reuses it when photoChanged is
     * false.
     */
    private String editorPath;
    /**
     * In collage mode this holds the single picked photo or the new background photo;
     * FrameResetTask turns it into the blurred background and then drops it.
     */
    public Bitmap mainBitmap = null;
    /**
     * The frame image last applied; a frame-mode save rescales the captured page to its pixel
     * size.
     */
    Bitmap frameBitmap;
    /**
     * The image shown in photoMain in photo editor mode; flips, rotations, sticker flattening and
     * file reloads all replace it through loadPhotoBitmap.
     */
    Bitmap photoBitmap;
    /**
     * Type of editor like as photo editor, photo frame, photo collage
     */
    public EditorType editorType;

    private BorderLayout borderLayout;
    /**
     * Last sticker touched in the library StickerView; restoreSticker removes it in photo editor
     * mode.
     */
    private Sticker currentSticker;
    private PhotoDialogFragment dialogFragment;
    private List<FrameItem> frameItems;
    private ArrayList<String> imagePaths;
    private ListFrame listFrame;
    private ListLayout listLayout;
    private ToolsBottom bottomTools;
    private ToolsSticker stickerTools;
    private ToolsMasterBottom masterTools;
    private ListBackground listBackground;
    /**
     * Pan offsets read from layoutZoom when a pinch ends.
     */
    private float prevDy;
    private float prevDx;
    LinearLayout adLayout;
    private ToolsTop topTools;
    ListFilter listFilter;
    private ListScratch listScratch;
    private ListFilmy listFilmy;
    private ListOverlay listOverlay;
    FrameAdapter frameAdapter;
    InterstitialAds adManager;
    /**
     * Runs zoomRunnable on the thread that created the activity.
     */
    private Handler uiHandler = new Handler();
    /**
     * True only between a double-tap on a text item and the text dialog's answer, so the answer
     * edits that item in place instead of adding a new one.
     */
    boolean editingText = false;
    DialogInputText textDialog;
    /**
     * Each run moves the content scale 0.05 toward the limit, 8 when zooming in and 1 when zooming
     * out, then posts itself again 30 ms later, so holding a zoom button zooms smoothly until
     * onZoomIn or onZoomOut removes it. From 1.0, zooming in reaches 8 after 140 runs, about 4.2
     * seconds.
     */
    private Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {

            zoomStep = zoomType == 1 ? 0.05f : -0.05f;
            View zoomView = getZoomView();
            float currentX = zoomView.getScaleX();
            float currentY = zoomView.getScaleY();
            Logger.info(TAG, "ZOOM X:" + currentX);
            Logger.info(TAG, "ZOOM TYPE:" + zoomType);
            if (zoomType == 1) {
                // Above 8 only X is clamped and Y keeps its value; at exactly 8 neither branch
                // changes anything, yet the runnable still reposts itself below.
                if (currentX > 8) {
                    applyZoomScale(zoomView, 8f, currentY);
                } else if (currentX < 8) {
                    applyZoomScale(zoomView, currentX + zoomStep, currentY + zoomStep);
                }
            } else {
                // Zooming out floors the scale at 1: at or below it X is set back to 1.
                if (currentX <= 1) {
                    applyZoomScale(zoomView, 1f, currentY);
                } else if (currentX > 1) {
                    applyZoomScale(zoomView, currentX + zoomStep, currentY + zoomStep);
                }
            }

            // Rescheduled on every run whatever the scale, so only removeCallbacks in the touch-up
            // branch of onZoomIn or onZoomOut stops the loop.
            scheduleZoom();
        }
    };

    /**
     * Keeps sticker tools, alpha bar and the top and bottom bars in step with touches on library
     * stickers.
     */
    private StickerView.OnStickerOperationListener stickerTouchListener = new StickerTouchListener();

    /**
     * Last scale applied by a button zoom or pinch; flipOrRotate resets the zoom first when this
     * is above 1.
     */
    private float zoomScale = 0f;
    float zoomStep = 0.05f;
    /**
     * Displayed frame size set by setFrameBitmap; the layer update methods crop to it in frame
     * mode.
     */
    private int frameWidth = 0;
    private int frameHeight = 0;
    /**
     * Both stay -1 until an init method sets them; in frame mode restoreGridState copies them from
     * FrameAdapter's static fields.
     */
    private int gridStyle = -1;
    private int collageIndex = -1;
    /**
     * Last chosen background and frame, so picking the same item again reloads nothing unless
     * selectBackground is forced.
     */
    private String lastBackground = "";
    private String lastFramePath = "";

    /**
     * Built once by createStickerIntent and reused; only the page index extra is refreshed on each
     * open.
     */
    private Intent stickerIntent = null;
    /**
     * True when the photo bitmap was changed in memory and not yet written to the editor file
     */
    private boolean photoChanged = false;
    /**
     * False while a layer download runs; frame, background and layer selections are ignored until
     * onLoaded or onFailed sets it back.
     */
    private boolean ready = true;
    /**
     * Set by pickPhotosForCollage so the next picker result becomes the collage background instead
     * of a cell photo; onActivityResult clears it whatever the result.
     */
    private boolean collagePickPending = false;
    /**
     * The collage cell that Change was tapped on: hiding the tools clears the selection before the
     * picker answers.
     */
    private CollageItemContainer changeCell;
    /* --------for collage ---------------*/
    Bitmap collageBitmap;
    /**
     * Border view captured apart from the rest of the collage in saveCollageToFile and drawn back
     * on top during the save.
     */
    Bitmap borderBitmap;
    /**
     * Border view scale saved before its X scale is zeroed for capture, then used to scale the
     * border capture back up.
     */
    float savedScaleX;
    float savedScaleY;
    /**
     * True while there are no unsaved edits; back press then leaves frame and collage screens at
     * once and skips the save prompt's fragment branch.
     */
    private boolean pristine = true;
    /**
     * Read from the extras; when true the sticker picker opens on firstTabName and the sticker
     * tools start on that type.
     */
    private boolean sortTab;
    private love.libsticker.type.StickerType firstTabName = love.libsticker.type.StickerType.TATTOO;

    /**
     * 1 while zooming in, 0 while zooming out
     */
    private int zoomType;

    /**
     * Non-cancelable progress dialog shown while the rewarded ad loads; every ad outcome dismisses
     * it.
     */
    Dialog progressDialog;
    /**
     * Tasks started through runAsyncTask, kept so onDestroy can cancel any still running.
     */
    public ArrayList<LoadTask> pendingTasks;

    /**
     * Set only by initCollageEditor; onCreate's onLoad runs it once the tool panels exist.
     */
    private ResetCallback pendingCallback;

    /**
     * Starts in zoom-in mode so a zoomRunnable run before any zoom button press steps the scale
     * up.
     */
    public PhotoEditorActivity() {
        zoomType = 1;
    }

    /**
     * Sizes the collage background to the page and makes it visible; used for both the square
     * collage page and the frame size.
     */
    private void setBackgroundSize(int wBk, int hBk) {
        viewBackgroundCollage.getLayoutParams().width = wBk;
        viewBackgroundCollage.getLayoutParams().height = hBk;
        viewBackgroundCollage.setVisibility(View.VISIBLE);
    }

    /**
     * Fits the bitmap so its longer side matches the wanted size along that axis, keeping the
     * aspect ratio: a portrait bitmap is fitted by height, anything else by width. A 1000x2000
     * bitmap with wanted 810x1440 becomes 1440/2000*1000 = 720 wide and 1440 high. A null bitmap
     * returns null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = wantedWidth;
        float height = wantedHeight;
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        if (bitmapWidth < bitmapHeight) {
            width = height / bitmapHeight * bitmapWidth;
        } else {
            height = width / bitmapWidth * bitmapHeight;
        }
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
    }

    /**
     * Stretches to exactly wantedWidth x wantedHeight without keeping the ratio; the drawable must
     * be a BitmapDrawable or the cast throws.
     */
    private Drawable scaleDrawable(Drawable drawable, int wantedWidth, int wantedHeight) {
        return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), wantedWidth, wantedHeight, false));
    }

    /**
     * Resizes the zoom container that holds the photo, frame or collage, so the layers and
     * captures match the content size.
     */
    private void setZoomSize(int width, int height) {
        layoutZoom.getLayoutParams().width = width;
        layoutZoom.getLayoutParams().height = height;
        layoutZoom.requestLayout();
    }

    /**
     * Reads the default display's width in pixels; the dialogs use it to size themselves to 85% of
     * the screen.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes full screen before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_fade_in,
                R.anim.anim_fade_out);
        setContentView(R.layout.pf_activity_photo_editor);
        ButterKnife.bind(this);

        pendingTasks = new ArrayList<>();
        PrefsUtil.putBoolean("isShowFullWhenActivityResult", true);
        // Default mode until the task below reads the real one from the extras.
        editorType = EditorType.PHOTO_EDITOR;
        Bundle args = getIntent().getExtras();
        lockScroll = findViewById(R.id.lockscroll_view);
        // Consumes every touch on the sticker root and turns LockableScrollView scrolling back on.
        layoutRootSticker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                lockScroll.setScrollingEnabled(true);
                return true;
            }
        });

        // ISSHOW defaults to true and is cleared at once, so the hint with its looping animation
        // appears only on the first launch.
        if (PrefsUtil.getBoolean("ISSHOW", true)) {
            PrefsUtil.putBoolean("ISSHOW", false);
            hint_ly.setVisibility(View.VISIBLE);
            anim_hint.setAnimation(R.raw.hand_lottie);
            anim_hint.setRepeatCount(ValueAnimator.INFINITE);
            anim_hint.playAnimation();
            hint_ly_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hint_ly.getVisibility() == View.VISIBLE) {
                        hint_ly.setVisibility(View.GONE);
                    }
                }
            });
        }
        adLayout = findViewById(R.id.linear_ad);
        layoutRootSticker.setOnClickListener(this);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.up_slide);
        adLayout.setAnimation(animation);
        AdIdRegistry.loadAds(this, false);
        adManager = new InterstitialAds(this);
        // The banner goes into adLayout, which slides up with the animation set above.
        BannerAds.showBanner(this, adLayout, null, AdIdRegistry.bannerPhotoFrameId, AdIdRegistry.bannerPhotoFrameAltId,
                AdIdRegistry.bannerPhotoFrameProvider, com.google.android.gms.ads.AdSize.BANNER, AdSize.BANNER_HEIGHT_50);
        // Without extras there is nothing to edit, so the activity finishes.
        if (args != null) {
            CommonUtils.getInstance().showLoading(this);
            // onLoadFinished reads the options and mode and sets up the editor; onLoad builds the
            // tool panels, runs the collage reset if one is pending and closes the loading dialog.
            CommonUtils.getInstance().runAsyncTask(
                    new LoadCallback() {

                        @Override
                        public void onLoad() {
                            // Builds the tool panels; the sticker type chosen here depends on
                            // sortTab and firstTabName, which onLoadFinished reads from the
                            // extras.
                            initTools();
                            if (pendingCallback != null) {
                                pendingCallback.onReset();
                            }
                            CommonUtils.getInstance().dismissLoadingDialog();
                        }

                        @Override
                        public void onLoadFinished(boolean isCancel) {
                            // Tab options for the sticker picker, also used by
                            // createStickerIntent.
                            firstTabName = (love.libsticker.type.StickerType) args.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                            sortTab = args.getBoolean("IS_SORT_TAB", false);

                            // When this extra is missing, editorType becomes null, none of the
                            // branches below runs and the editor stays empty.
                            editorType = (EditorType) args.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
                            if (editorType == EditorType.PHOTO_EDITOR) {
                                initPhotoEditor(args);
                                // The pinch-zoom tutorial is shown only for the single photo
                                // editor and hidden in the other modes.
                                showTutorialZoom(true);
                            } else if (editorType == EditorType.PHOTO_COLLAGE) {
                                // The collage adds its cells to the shown views: main thread, as in frame mode.
                                CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                                    @Override
                                    public void execute() {
                                        initCollageEditor(args);
                                    }
                                });
                                showTutorialZoom(false);
                            } else if (editorType == EditorType.PHOTO_FRAME) {
                                // initFrameEditor posts its own view work to the main thread.
                                initFrameEditor(args);
                                showTutorialZoom(false);
                            }
                            Logger.logError(TAG, "typePhotoEditor = " + editorType);
                            Logger.logError(TAG, "totalCollageItemContainer = " + gridStyle);
                            Logger.logError(TAG, "indexDefineCollage = " + collageIndex);
                        }
                    },
                    new ResultCollector()
            );
        } else {
            finish();
        }
    }

    /**
     * Only the photo editor clears stickers here, after applyStickerTools has flattened them into
     * the photo.
     */
    public void refreshStickerView() {
        if (editorType == EditorType.PHOTO_EDITOR) {
            stickerView.removeAllStickers();
        }
    }

    private void initTools() {
        // Runs first because it also creates stickerTools, which onBackPressed,
        // onToolsVisibilityChanged and several callbacks read.
        setupStickerView();
        masterTools = new ToolsMasterBottom(this);
        topTools = new ToolsTop(this);
        bottomTools = new ToolsBottom(this);
        listFilter = new ListFilter(this, photoFilter);
        listScratch = new ListScratch(this, photoScratch);
        listFilmy = new ListFilmy(this, photoFilmy);
        listOverlay = new ListOverlay(this, photoOverlay);

        // Opens the sticker tools on the same tab the picker was told to show first.
        if (sortTab) {
            masterTools.setStickerType(firstTabName);
        }
    }

    @Override
    public void onFrameSelected(String itemPath, int index) {

        // Ignored while a download runs or when the same frame is tapped again; the message dialog
        // stays up until setFrameBitmap dismisses the loading dialog.
        if (ready && !lastFramePath.equals(itemPath)) {
            CommonUtils.getInstance().showMessageDialog(this, "Please wait...");
            lastFramePath = itemPath;
            loadFrameBitmap(itemPath, LayerType.FRAME);

            // Kept so the new grid values from restoreGridState can be compared with the old ones.
            int previousCollageIndex = collageIndex;
            int previousGridStyle = gridStyle;
            restoreGridState();
            Logger.logError("TAG_FRAME", "");
            Logger.logError("TAG_FRAME", "saveIndexDefineCollage = " + previousCollageIndex);
            Logger.logError("TAG_FRAME", "saveTotalCollageItemContainer = " + previousGridStyle);
            Logger.logError("TAG_FRAME", "indexDefineCollage = " + collageIndex);
            Logger.logError("TAG_FRAME", "totalCollageItemContainer = " + gridStyle);
            Logger.logError("TAG_FRAME", "=============================================================");
            // With "True" only the item count is rebuilt; with "False" items are also refreshed
            // for the index; otherwise only what changed is rebuilt, so a frame with the same grid
            // and index keeps its cell photos.
            if (PrefsUtil.getString("is_masking", "").equals("True")) {
                managerCollage.changeItemCount(gridStyle, collageIndex);
            } else if (PrefsUtil.getString("is_masking", "").equals("False")) {
                managerCollage.changeItemCount(gridStyle, collageIndex);
                managerCollage.refreshItemsForIndex(collageIndex);
            } else {
                if (previousCollageIndex != collageIndex || previousGridStyle != gridStyle) {
                    if (previousGridStyle != gridStyle) {
                        managerCollage.changeItemCount(gridStyle, collageIndex);
                    }
                    if (previousCollageIndex != collageIndex) {
                        managerCollage.refreshItemsForIndex(collageIndex);
                    }
                }
            }
        }
    }

    @Override
    public void onEditStateChanged(boolean isResetFullLayout) {
        Logger.debug(TAG, "COLLAGE TOUCHED!");
        // A touch on a collage cell closes the sticker tools, icons, top bar and text borders so
        // only the cell tools remain.
        setToolsVisible(false);
        setStickerControls(false);
        showToolOnTop(false);
        clearStickerBorders();

        // On a full layout reset the bottom tools stay hidden; otherwise the collage tools show
        // and the layout and frame lists close.
        if (!isResetFullLayout) {
            bottomTools.showTools(TargetMode.FOR_PHOTO_COLLAGE);

            if (listLayout != null) {
                listLayout.setLayoutVisibility(View.GONE);
            }
            if (listFrame != null) {
                listFrame.setListVisibility(View.GONE);
            }
        }
    }


    private void removeWatermarkAd() {
        // Rewarded-ad flow for saving without the watermark: a completed reward, a failed
        // interstitial or a total ad failure each hide the watermark and save; a reward closed
        // before completion only closes the progress dialog.
        new AdManager(this).loadReward(AdIdRegistry.rewardFrameSaveId, AdIdRegistry.interPhotoEditorId,
                AdIdRegistry.interPhotoEditorAltId, AdIdRegistry.interPhotoEditorProvider, new AdManager.AdCallback() {
            @Override
            public void onRewardClosed(boolean isCompleted) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (isCompleted) {
                    watermark.setVisibility(View.GONE);
                    saveFinalPicture();
                }
            }

            @Override
            public void onRewardLoaded() {

            }

            @Override
            public void onInterstitialFailed() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                watermark.setVisibility(View.GONE);
                saveFinalPicture();
            }

            @Override
            public void onInterstitialLoaded() {

            }

            @Override
            public void onAllFailed() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                watermark.setVisibility(View.GONE);
                saveFinalPicture();
            }
        });
    }

    private void initZoomListener() {
        // Hooks the pinch listener before the photo loads, then loads editorPath through the
        // size-reducing path.
        layoutZoom.setListener(new ZoomGestureListener());
        loadPhotoFromPath(editorPath, true);
    }

    Bitmap getStickerBitmapCopy() {
        // Renders the sticker view, which sits over the photo, so saves and blur include stickers
        // and layers when isFilterActive chooses it.
        return AppUtils.captureView(stickerView);
    }

    private void resetLayoutZoom() {
        layoutZoom.constrainTranslation();
    }

    private void loadPhotoBitmap(Bitmap bitmap) {
        // Stores the bitmap at once so later steps can read its size, then posts the display
        // update to the main thread.
        Logger.debug(TAG, "loadPhotoBitmap");
        photoBitmap = bitmap;
        CommonUtils.getInstance().postToMainThread(new PhotoShownCallback());
    }

    /**
     * Sets only layout params; the zoom and background resizes done next to it request the new
     * layout.
     */
    private void setStickerSize(int w, int h) {
        stickerView.getLayoutParams().width = w;
        stickerView.getLayoutParams().height = h;
    }

    private void setStickerControls(boolean open) {
        // Shows or hides the library sticker's icons and border along with the alpha bar.
        setStickerIconsVisible(open);
        if (open) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null) {
                // The alpha bar starts at the current sticker's alpha, 0 to 255; KitKat and up
                // read it from the drawable, older versions go through AppUtils.
                int progress = ImageUtils.getSdkVersion() >= Build.VERSION_CODES.KITKAT ?
                        sticker.getDrawable().getAlpha() :
                        AppUtils.getDrawableAlpha(sticker.getDrawable());
                seekBarAlphaForStickerView.setProgress(progress);
            }
        }

        if (open) {
            // Opening the sticker controls hides the top bar so the two never show together.
            showToolOnTop(false);
        }
    }

    private void setZoomTouchEnabled(boolean enabled) {
        // Pinch zoom of layoutZoom is on only in photo editor mode; frame and collage init turn it
        // off.
        layoutZoom.setEnableTouch(enabled);
    }

    private void showMainTools(boolean show) {
        Logger.debug(TAG, "showMainPhotoTools: " + show);
        // Posted to the UI thread because sticker and zoom callbacks call this and tool views must
        // change there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    bottomTools.showTools(TargetMode.FOR_PHOTO_EDITOR);
                } else {
                    bottomTools.hideTools();
                }
            }
        });
    }

    private void addStickerBitmap(Bitmap textBitmap) {

        StickerView2 view = new StickerView2(this);
        view.setMainImageBitmap(textBitmap);
        view.setListener(this);
        view.setBorderVisibility(true);
        relativeStickerContainer.addView(view);
    }

    public void pickPhotosForCollage() {
        // Flags the next picker result as the collage background, handled in loadNewPhoto.
        collagePickPending = true;
        openImagePicker(false, 101, 1);
    }

    @Override
    public void onItemUpdated() {
        // Same picker as pickPhotosForCollage but without the flag, so the picked photo goes into
        // the selected cell.
        openImagePicker(false, 101, 1);
    }

    public void openImagePicker(boolean camera, int requestCode, int limit) {
        // Starts with nothing preselected; request code and limit come from the caller, and
        // onActivityResult uses only the first picked image for request 101.
        ArrayList<PhotoItem> pickedImages = new ArrayList<>();
        ImagePicker.Builder builder = ImagePicker.with(this);
        builder.setToolbarColor("#032041");
        builder.setStatusBarColor("#032041");
        builder.setToolbarTextColor("#ffffff");
        builder.setToolbarIconColor("#ffffff");
        builder.setProgressBarColor("#032041");
        builder.setBackgroundColor("#032041");
        builder.setCameraOnly(false);
        builder.setShowCamera(camera);
        builder.setMultipleMode(true);
        builder.setFolderMode(false);
        builder.setFolderTitle("Albums");
        builder.setImageTitle("Galleries");
        builder.setDoneTitle("Done");
        builder.setLimitMessage("You have reached selection limit");
        // Caps how many images may be picked; every caller here passes 1.
        builder.setMaxSize(limit);
        builder.setSavePath("");
        builder.setSelectedImages(pickedImages);
        builder.setAlwaysShowDoneButton(true);
        builder.setRequestCode(requestCode);
        builder.setKeepScreenOn(true);
        builder.start();
    }

    @Override
    public synchronized void onToolsVisibilityChanged(int visibility) {
        // When the bottom tools close, collage cells stop being selectable and the top bar returns
        // unless sticker tools are showing; when they open the top bar hides.
        Logger.debug(TAG, " ======>> OnShowHideLayoutToolsBottom: " + visibility);
        if (visibility == View.GONE) {
            if (managerCollage != null && editorType == EditorType.PHOTO_COLLAGE) {
                managerCollage.setItemsSelectable(false);
                managerCollage.setCollageItemContainerIsSelected(null);
            }

            if (!stickerTools.isToolShown()) {
                showToolOnTop(true);
            } else {
                showToolOnTop(false);
            }
        } else {
            showToolOnTop(false);
        }
    }

    public void clearStickerBorders() {
        // Hides the border of every text (BorderView) and image (StickerView2) item; other
        // children are left as they are.
        int childCount = relativeStickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = relativeStickerContainer.getChildAt(i);
            if (view instanceof BorderView) {
                BorderView borderView = (BorderView) view;
                borderView.setBorderVisibility(false);
            }
            if (view instanceof StickerView2) {
                StickerView2 stickerView2 = (StickerView2) view;
                stickerView2.setBorderVisibility(false);
            }
        }
    }

    @Override
    public void onFilmOverlayClicked() {
        clearStickerBorders();
        resetZoomAndScale();
        listFilmy.setPanelVisibility(View.VISIBLE);
        topTools.setTopVisibility(View.GONE);
    }

    @Override
    public void setControlsAlpha(float alpha) {
        // frameView becomes null once FrameResetTask removes it in collage mode, hence the check.
        if (frameView != null) {
            frameView.setAlpha(alpha);
        }
    }


    void resetZoomAndScale() {
        // Resets layoutZoom and tells stickerView the scale is 1, keeping the two in step as
        // ZoomGestureListener.onScaleChanged does during a pinch.
        layoutZoom.reset();
        stickerView.setZoomLayoutScale(1.0f);
    }

    public boolean isFilterActive() {
        // True only when listFilter exists and its isFilterEmpty reports true; blur and save use
        // this to choose between photoBitmap and a render of stickerView.
        return listFilter != null && listFilter.isFilterEmpty();
    }

    public void showFilmyLayer(boolean isVisible) {
        // Passing false rebuilds the layer: the filmy bitmap is stretched to the photo size in
        // editor mode or to the zoom container's size otherwise, then shown. Passing true only
        // marks the editor as edited and shows the layer.
        if (photoFilmy != null && !isVisible) {
            Bitmap bitmap = null;
            int imageWidth = 0;
            int imageHeight = 0;
            if (editorType == EditorType.PHOTO_EDITOR) {
                bitmap = listFilmy.getOriginalBitmap();
                imageWidth = photoBitmap.getWidth();
                imageHeight = photoBitmap.getHeight();
            } else {
                bitmap = listFilmy.getOriginalBitmap();
                imageWidth = layoutZoom.getLayoutParams().width;
                imageHeight = layoutZoom.getLayoutParams().height;
            }
            // Stretches to the exact target size with filtering, so a bitmap with another ratio is
            // distorted rather than cropped.
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
            photoFilmy.setImageBitmap(bitmap1);
            photoFilmy.setVisibility(View.VISIBLE);
        } else {
            pristine = false;
            photoFilmy.setVisibility(View.VISIBLE);
        }
    }

    public void showFilterLayer(boolean isVisible) {
        // The filter is rebuilt only when one has been chosen; the layer is shown either way.
        if (photoFilter != null && !isVisible) {
            if (listFilter.getCurrentBitmap() != null) {
                Bitmap bitmap = null;
                int imageWidth = 0;
                int imageHeight = 0;
                if (editorType == EditorType.PHOTO_EDITOR) {
                    bitmap = listFilter.getCurrentBitmap();
                    imageWidth = photoBitmap.getWidth();
                    imageHeight = photoBitmap.getHeight();
                } else {
                    bitmap = listFilter.getCurrentBitmap();
                    imageWidth = layoutZoom.getLayoutParams().width;
                    imageHeight = layoutZoom.getLayoutParams().height;
                }
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
                photoFilter.setImageBitmap(bitmap1);
            }
            photoFilter.setVisibility(View.VISIBLE);
        } else {
            pristine = false;
            photoFilter.setVisibility(View.VISIBLE);
        }
    }

    public void showScratchLayer(boolean isVisible) {
        // Same rebuild-or-mark rule as showFilmyLayer, using the scratch list's original bitmap.
        if (photoScratch != null && !isVisible) {
            Bitmap bitmap = null;
            int imageWidth = 0;
            int imageHeight = 0;
            if (editorType == EditorType.PHOTO_EDITOR) {
                bitmap = listScratch.getOriginalBitmap();
                imageWidth = photoBitmap.getWidth();
                imageHeight = photoBitmap.getHeight();
            } else {
                bitmap = listScratch.getOriginalBitmap();
                imageWidth = layoutZoom.getLayoutParams().width;
                imageHeight = layoutZoom.getLayoutParams().height;
            }
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
            photoScratch.setImageBitmap(bitmap1);
            photoScratch.setVisibility(View.VISIBLE);
        } else {
            pristine = false;
            photoScratch.setVisibility(View.VISIBLE);
        }
    }

    public void showOverlayLayer(boolean isVisible) {
        // Same rebuild-or-mark rule as showFilmyLayer, using the overlay list's default bitmap.
        if (photoOverlay != null && !isVisible) {
            Bitmap bitmap = null;
            int imageWidth = 0;
            int imageHeight = 0;
            if (editorType == EditorType.PHOTO_EDITOR) {
                bitmap = listOverlay.getDefaultBitmap();
                imageWidth = photoBitmap.getWidth();
                imageHeight = photoBitmap.getHeight();
            } else {
                bitmap = listOverlay.getDefaultBitmap();
                imageWidth = layoutZoom.getLayoutParams().width;
                imageHeight = layoutZoom.getLayoutParams().height;
            }
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
            photoOverlay.setImageBitmap(bitmap1);
            photoOverlay.setVisibility(View.VISIBLE);
        } else {
            pristine = false;
            photoOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelectionChanged() {
        // Changing selection in a panel closes the bottom tools.
        bottomTools.hideTools();
    }

    public void showToolOnTop(boolean isShow) {
        // The top bar holds save, back and similar actions; sticker tools, layer panels and open
        // bottom tools hide it.
        Logger.debug(TAG, "======>> showToolOnTop: " + isShow);
        topTools.setTopVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onZoomOut(int action) {
        // In photo editor mode action 1 stops the repeating zoom and constrains the pan; any other
        // action starts zoomRunnable stepping down. Frame and collage modes hand the same start
        // and stop to managerCollage.
        if (editorType == EditorType.PHOTO_EDITOR) {
            zoomType = 0;
            pristine = false;
            if (action == 1) {
                uiHandler.removeCallbacks(zoomRunnable);
                Logger.debug(TAG, "ZOOM OUT >> TOUCH UP");
                resetLayoutZoom();
            } else {
                scheduleZoom();
            }
        } else {
            pristine = false;
            if (action == 1) {
                managerCollage.stopZoom();
            } else {
                managerCollage.setZoomMode(ZoomMode.ZOOM_OUT);
            }
        }
    }

    public void finishEditor() {
        finish();
    }

    private void applyZoomScale(View zoomView, float scaleX, float scaleY) {
        // Stores X as the current scale and hands it to layoutZoom, so the next pinch continues
        // from the button zoom instead of jumping back.
        zoomScale = scaleX;
        zoomView.setScaleX(scaleX);
        zoomView.setScaleY(scaleY);
        layoutZoom.setLastScale(scaleX);
    }

    // ------------------------- STICKER -----------------------------------------

    private void setupStickerView() {

        // Library stickers get three 50x50 icons: delete at the top left, scale at the bottom
        // right and flip at the top right.
        stickerView.setOnStickerOperationListener(stickerTouchListener);
        BitmapStickerIcon closeSticker = new BitmapStickerIcon(
                scaleDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close), 50, 50),
                BitmapStickerIcon.LEFT_TOP);
        closeSticker.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon scaleSticker = new BitmapStickerIcon(
                scaleDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale), 50, 50),
                BitmapStickerIcon.RIGHT_BOTTOM);
        scaleSticker.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipSticker = new BitmapStickerIcon(
                scaleDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip), 50, 50),
                BitmapStickerIcon.RIGHT_TOP);
        flipSticker.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(closeSticker, scaleSticker, flipSticker));

        // A sticker cannot shrink below 1.3 times the close icon's width, so its icons never cover
        // all of it.
        stickerView.setMinScaleWidth(closeSticker.getWidth() * 1.3f);
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        // Keeps stickers inside the view's bounds while dragged.
        stickerView.setConstrained(true);
        // Created here, so stickerTools is null until initTools runs.
        stickerTools = new ToolsSticker(this, stickerView);
    }

    void setToolsVisible(boolean isVisible) {
        // stickerTools is null before initTools runs, hence the check.
        if (stickerTools != null) {
            stickerTools.setToolVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        // In photo editor mode each change of sticker tools also rebuilds the filter layer at the
        // photo size.
        if (editorType == EditorType.PHOTO_EDITOR) {
            showFilterLayer(false);
        }
    }

    @Override
    public void onTextClicked() {
        clearStickerBorders();
        setStickerIconsVisible(false);
        editingText = false;
        showTextDialog(null, null);

    }

    @Override
    public void onFrameClicked() {
        clearStickerBorders();
        listFrame.setListVisibility(View.VISIBLE);
    }

    @Override
    public void onBorderClicked() {
        clearStickerBorders();

        borderLayout.setPanelVisibility(View.VISIBLE);
    }

    @Override
    public void onRotateRight(int action) {
        pristine = false;
        if (editorType != EditorType.PHOTO_EDITOR) {
            if (action == 0 && editorType == EditorType.PHOTO_COLLAGE) {
                managerCollage.rotateSelectedRight();
            } else if (editorType == EditorType.PHOTO_FRAME) {
                if (action == 1) {
                    managerCollage.stopRotation();
                } else {
                    managerCollage.setRotationMode(RotationMode.ROTATE_R);
                }
            }
        }
    }

    @Override
    public void onBorderCornerChanged(int value) {
        pristine = false;
        managerCollage.setCornerValue(value);
    }

    @Override
    public void onBorderSizeChanged(int value) {
        pristine = false;
        managerCollage.setSizeScale(value);
    }

    @Override
    public void onZoomIn(int action) {
        if (editorType == EditorType.PHOTO_EDITOR) {
            zoomType = 1;
            pristine = false;
            if (action == 1) {
                uiHandler.removeCallbacks(zoomRunnable);
                Logger.debug(TAG, "ZOOM IN >> TOUCH UP");
                resetLayoutZoom();
            } else {
                scheduleZoom();
            }
        } else {
            pristine = false;
            if (action == 1) {
                managerCollage.stopZoom();
            } else {
                managerCollage.setZoomMode(ZoomMode.ZOOM_IN);
            }
        }
    }

    private void setStickerIconsVisible(boolean isShow) {
        // postInvalidate redraws the view so the icon and border change shows even when called off
        // the UI thread.
        stickerView.setShowIcons(isShow);
        stickerView.setShowBorder(isShow);
        stickerView.postInvalidate();
        if (stickerTools != null) {
            stickerTools.setAlphaLayoutVisible(isShow);
        }
    }

    @Override
    public void onStickerPickerClicked() {
        clearStickerBorders();
        openStickerPicker();
    }

    private void openStickerPicker() {
        // The picker fetches stickers from the server, so it opens only with a network connection
        // and answers to request 109.
        if (CommonUtils.getInstance().isNetworkAvailable(this)) {
            startActivityForResult(createStickerIntent(), 109);
        } else
            CommonUtils.showNoInternetDialog(this);
    }

    private Intent createStickerIntent() {
        // Built once; the sort-tab extras are fixed for the activity's life, while the page index
        // is refreshed below on each open.
        if (stickerIntent == null) {
            stickerIntent = new Intent(this, StickerActivityLibSticker.class);
            stickerIntent.putExtra("IS_SORT_TAB", sortTab);
            stickerIntent.putExtra("KEY_RELOAD", "CATFACE_REQUEST_LIST_STICKER");
            stickerIntent.putExtra("DEFAULT_ID", RequestFlags.getRequestFlags());
            stickerIntent.putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list");
            stickerIntent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AppPaths.defaultColors);
            if (sortTab) {
                stickerIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTabName);
            }
        }
        stickerIntent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", getStickerIndexPage());
        return stickerIntent;
    }

    private int getStickerIndexPage() {
        // Last sticker page, 0 when none has been stored.
        return PrefsUtil.getInt("STICKER_INDEX_PAGE", 0);
    }

    @Override
    public void onBlurClicked() {
        clearStickerBorders();
        // Blur saves a temporary file, so it needs write permission; without it the permission is
        // requested with code 103.
        if (CommonUtils.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            applyEffectOrBlur(ProcessType.BLUR, ".tmp_photo_filter.jpg");
        } else CommonUtils.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 103);
    }

    @Override
    public void onEffectClicked() {
        clearStickerBorders();
        // Effects need the same write permission, requested with code 112 when missing.
        if (CommonUtils.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            applyEffectOrBlur(ProcessType.EFFECT, ".tmp_photo.jpg");
        } else CommonUtils.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
    }

    public boolean isSortTab() {
        return sortTab;
    }

    @Override
    public void onBorderSpaceChanged(int value) {
        pristine = false;
        managerCollage.applySpace(value);
    }

    @Override
    public void onShowAddMore() {
        // Open sticker tools are closed first so the save dialog starts from a clean state.
        clearStickerBorders();
        if (stickerTools.isToolShown()) {
            setToolsVisible(false);
            setStickerIconsVisible(false);
        }
        showAddMoreDialog();
    }

    @Override
    public void onShowLayout() {
        clearStickerBorders();
        listLayout.setLayoutVisibility(View.VISIBLE);
    }

    @Override
    public void onScratchClicked() {
        // Scratch panel, shown with its own animation.
        clearStickerBorders();
        resetZoomAndScale();
        listScratch.setVisibilityAnimated(View.VISIBLE);
        topTools.setTopVisibility(View.GONE);
    }

    @Override
    public void onOverlayClicked() {
        clearStickerBorders();
        resetZoomAndScale();
        listOverlay.setOverlayVisibility(View.VISIBLE);
        topTools.setTopVisibility(View.GONE);
    }

    private View getZoomView() {
        // The view inside layoutZoom that the button zoom scales.
        return layoutZoom.getContentView();
    }

    @Override
    public void onFilterClicked() {
        // listFilter is null until initTools runs.
        clearStickerBorders();
        resetZoomAndScale();
        if (listFilter != null) {
            listFilter.setPanelVisibility(View.VISIBLE);
        }
        topTools.setTopVisibility(View.GONE);
    }

    @Override
    public void onSave() {
        clearStickerBorders();
        showAddMoreDialog();
    }

    @Override
    public void onChangePhoto() {
        // loadNewPhoto selects this cell again before setting the picked image.
        changeCell = managerCollage.getCollageItemContainerIsSelected();
        showMainTools(false);
        openImagePicker(false, 101, 1);
    }

    @Override
    public void restoreSticker() {
        if (editorType != EditorType.PHOTO_EDITOR) {
            setStickerIconsVisible(false);
        } else {
            if (currentSticker != null) {
                stickerView.remove(currentSticker);
            }
        }
    }

    @Override
    public synchronized void onRotate360(int action) {
        pristine = false;
        if (editorType == EditorType.PHOTO_EDITOR) {
            flipOrRotate(TransformType2.ROTATE);
        }
    }

    @Override
    public void onLayoutSelected(int index) {
        Logger.logError(TAG, "OnItemLayoutClick index = " + index);
        CommonUtils.getInstance().showLoading(this);
        CommonUtils.getInstance().runAsyncTask(
                new LoadCallback() {
                    @Override
                    public void onLoad() {
                        CommonUtils.getInstance().dismissLoadingDialog();
                        managerCollage.resizeAllItems(index);
                        managerCollage.refreshAllItems();
                    }

                    @Override
                    public void onLoadFinished(boolean isCancel) {
                        pristine = false;
                    }
                },
                new OnTaskResultListener() {
                    @Override
                    public void onTaskStarted(LoadTask task) {
                        pendingTasks.add(task);
                    }
                }
        );
    }

    void loadNewPhoto(String fileName) {
        pristine = false;
        if (editorType == EditorType.PHOTO_EDITOR) {
            // The picked file becomes the editor source; photoChanged resets because the photo now
            // matches a file again.
            editorPath = fileName;
            photoChanged = false;
            if (listFilter != null) {
                // Rescales the filter bitmap for the new photo before the photo loads.
                listFilter.rescaleBitmap();
            }
            // Loads through the reducing path, which writes photo_main.jpg and makes it
            // editorPath.
            loadPhotoFromPath(editorPath, true);
            resetZoomAndScale();
            setToolsVisible(false);
            Logger.debug(TAG, "NEW PHOTO LOADED" + editorPath);
        } else if (editorType == EditorType.PHOTO_FRAME) {
            // In frame mode the picked photo replaces the image in managerCollage's selected cell.
            framePath = fileName;
            managerCollage.setSelectedImage(fileName);
        } else if (editorType == EditorType.PHOTO_COLLAGE) {
            Logger.debug(TAG, "NEW PHOTO LOADED" + fileName);

            // A background pick is consumed here, so later picks go to cells again.
            if (collagePickPending) {
                collagePickPending = false;
                CommonUtils.getInstance().showLoading(this);
                CommonUtils.getInstance().runAsyncTask(
                        new LoadCallback() {
                            @Override
                            public void onLoad() {
                                applyBackground(mainBitmap, true);
                                CommonUtils.getInstance().dismissLoadingDialog();
                            }

                            @Override
                            public void onLoadFinished(boolean isCancel) {
                                // Decodes the picked photo, applies its EXIF rotation and scales
                                // it to half the screen width before the blurred background is
                                // applied.
                                mainBitmap = BitmapFactory.decodeFile(fileName);
                                mainBitmap = ImageUtils.fixOrientation(mainBitmap, fileName);
                                mainBitmap = CommonUtils.getInstance().scaleBitmap(mainBitmap, ScreenMetrics.width / 2, ScreenMetrics.width / 2);
                            }
                        },
                        new OnTaskResultListener() {
                            @Override
                            public void onTaskStarted(LoadTask task) {
                                pendingTasks.add(task);
                            }
                        }
                );
            } else {
                // Reselects the cell stored by onChangePhoto, sets its image and clears the
                // selection again.
                managerCollage.setCollageItemContainerIsSelected(changeCell);
                managerCollage.setSelectedImage(fileName);
                managerCollage.setCollageItemContainerIsSelected(null);
            }

        }
    }

    /**
     * Stores the downloaded filmy bitmap, crops it to the current size in updateFilmyImage and
     * marks the work edited.
     */
    void applyFilmyOverlay(Bitmap bmPro) {
        listFilmy.setCurrentBitmap(bmPro);
        photoFilmy.setImageBitmap(bmPro);
        updateFilmyImage();
        showFilmyLayer(true);
    }

    /**
     * Only touch-up and double-tap on text and image items act; the other rotate, scale and touch
     * callbacks do nothing.
     */
    @Override
    public void onRotateUp(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    @Override
    public void onRotateDown(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onScaleDown(View view) {

    }

    /**
     * Touching up on an item selects it alone by showing only its border.
     */
    @Override
    public void onTouchUp(View view) {
        showBorderFor(view);
    }

    void applyBackground(Bitmap bmBackground, boolean isBgBlur) {
        // With isBgBlur the bitmap is scaled to a screen-width square and used stretched;
        // otherwise it is tiled and the tiles are rendered once into a bitmap that managerCollage
        // keeps.
        pristine = false;
        if (isBgBlur) {
            bmBackground = CommonUtils.getInstance().scaleBitmap(bmBackground, ScreenMetrics.width, ScreenMetrics.width);
            managerCollage.setBackgroundBitmapCollage(bmBackground);
            viewBackgroundCollage.setBackground(new BitmapDrawable(getResources(), bmBackground));
            Logger.logError(TAG, "Blur for background");
        } else {
            // Tiling repeats the pattern in both directions at its own pixel size instead of
            // stretching it.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bmBackground);
            drawable.setTileModeX(Shader.TileMode.REPEAT);
            drawable.setTileModeY(Shader.TileMode.REPEAT);
            viewBackgroundCollage.setBackground(drawable);

            // render the tiled background into a bitmap for the collage
            int w = viewBackgroundCollage.getWidth();
            // Needs the background view to be laid out, since Bitmap.createBitmap rejects a zero
            // width or height.
            int h = viewBackgroundCollage.getHeight();
            Bitmap currentBitmap = Bitmap.createBitmap(w,
                    h,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(currentBitmap);

            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            // managerCollage receives the rendered tile bitmap, matching what the view shows.
            managerCollage.setBackgroundBitmapCollage(currentBitmap);
        }
    }

    @Override
    public void onTouchDown(View view) {
    }

    @Override
    public void onTouchMove(View view) {
    }

    void saveAndShare(String bitmapPath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Touches are blocked while the saved photo screen is started, so taps during the
                // switch do not reach the editor.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                openSavedPhoto(bitmapPath);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    private void scheduleZoom() {
        // 30 ms gives about 33 steps a second.
        uiHandler.postDelayed(zoomRunnable, 30);
    }

    private void initFrameEditor(Bundle args) {
        pristine = false;
        // Frame mode turns off pinch zoom on layoutZoom.
        setZoomTouchEnabled(false);

        framePath = args.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
        frameFolder = args.getString("foldername", "");
        frameNumber = args.getString("framenumber", "");
        // The extra holds the frame list shown by ListFrame; a missing extra gives null.
        frameItems = (List<FrameItem>) args.getSerializable("BUNDLE_KEY_FRAME_SELECTED");
        // Runs before ListFrame and before the posted initView, which both read gridStyle and
        // collageIndex.
        restoreGridState();
        listFrame = new ListFrame(this, mainView, frameItems, frameFolder, frameNumber);
        // Decoded on the task's thread; the posted blocks below only scale and show it.
        Bitmap bitmap = BitmapFactory.decodeFile(framePath);
        // The "is_masking" preference has three states: "True", "False", or anything else
        // including unset. Only "True" derives the frame size from the ratio string. The other two
        // branches differ only in setFrameBitmap and onFrameSelected.
        if (PrefsUtil.getString("is_masking", "").equals("True")) {
            // In masking mode this holds a "W:H" ratio string that picks the target width.
            String ratio = AppPaths.cachePath;

            int ratioX, ratioY;
            int targetWidth;
            if (ratio.equals("9:16")) {
                String[] arrOfStr = ratio.split(":");
                ratioX = Integer.parseInt(arrOfStr[0]);
                ratioY = Integer.parseInt(arrOfStr[1]);
                targetWidth = 810;
            } else if (ratio.equals("16:7")) {
                String[] arrOfStr = ratio.split(":");
                ratioX = Integer.parseInt(arrOfStr[0]);
                ratioY = Integer.parseInt(arrOfStr[1]);
                targetWidth = 821;
            } else {
                String[] arrOfStr = ratio.split(":");
                ratioX = Integer.parseInt(arrOfStr[0]);
                ratioY = Integer.parseInt(arrOfStr[1]);
                targetWidth = 1080;
            }
            // Integer math: "9:16" gives 810 / 9 * 16 = 1440, and "16:7" gives 821 / 16 * 7 = 51 *
            // 7 = 357.
            final int targetHeight = targetWidth / ratioX * ratioY;
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {

                @Override
                public void execute() {
                    if (ratio.equals("9:16")) {
                        // Each ratio passes a copy made by scaleBitmap at its target width and
                        // targetHeight; the same three widths appear in loadFrameBitmap.
                        new MainActivity().a(scaleBitmap(bitmap, 810, targetHeight));
                    } else if (ratio.equals("16:7")) {
                        new MainActivity().a(scaleBitmap(bitmap, 821, targetHeight));
                    } else {
                        new MainActivity().a(scaleBitmap(bitmap, 1080, targetHeight));
                    }

                    // Cells are built before the frame is set so setFrameBitmap can size them; the
                    // displayed frame is fitted into screen width by width / 3 * 4, so 1080 gives
                    // 1080 by 1440.
                    managerCollage.initView(PhotoEditorActivity.this, ScreenMetrics.width, imagePaths, gridStyle, collageIndex, CollageType.PHOTO_FRAME, PhotoEditorActivity.this);
                    setFrameBitmap(scaleBitmap(bitmap, ScreenMetrics.width, ScreenMetrics.width / 3 * 4));
                }
            });
        } else {
            // Both remaining branches build the cells and show the frame at its decoded size;
            // setFrameBitmap then fits the views.
            if (PrefsUtil.getString("is_masking", "").equals("False")) {
                CommonUtils.getInstance().postToMainThread(new AnimationCallback() {

                    @Override
                    public void execute() {
                        managerCollage.initView(PhotoEditorActivity.this, ScreenMetrics.width, imagePaths, gridStyle, collageIndex, CollageType.PHOTO_FRAME, PhotoEditorActivity.this);
                        setFrameBitmap(bitmap);
                    }
                });
            } else {
                CommonUtils.getInstance().postToMainThread(new AnimationCallback() {

                    @Override
                    public void execute() {
                        managerCollage.initView(PhotoEditorActivity.this, ScreenMetrics.width, imagePaths, gridStyle, collageIndex, CollageType.PHOTO_FRAME, PhotoEditorActivity.this);
                        setFrameBitmap(bitmap);
                    }
                });
            }
        }
        // Reading the bitmap size here throws when the frame file could not be decoded.
        Logger.logError(TAG, "pathFileFrame = " + framePath);
        Logger.logError(TAG, "bitmap.getWidth() = " + bitmap.getWidth());
        Logger.logError(TAG, "bitmap.getHeight() = " + bitmap.getHeight());
    }

    // ----------------------------------- INITIALIZE EDITOR ----------------------------------

    private void applyStickerTools() {
        // Flattens the library stickers into the photo: the render replaces photoBitmap, the
        // stickers are removed, and the render is also written as the new editor file.
        Bitmap bitmap = getStickerBitmap();

        if (bitmap != null) {
            // The view updates are posted to photoMain; the file save below runs straight away on
            // the calling thread.
            photoMain.post(new Runnable() {
                @Override
                public void run() {
                    loadPhotoBitmap(bitmap);
                    refreshStickerView();
                    showToolOnTop(true);
                }
            });

            // The flattened photo becomes editorPath, so later effects start from it.
            editorPath = AppPaths.imagesDir + ".tmp_photo_sticker.jpg";
            boolean saved = ImageUtils.saveAsJpeg(bitmap, editorPath);
            if (saved) {
                Logger.debug("OnApplyToolsSticker", "pathFileEditor = " + editorPath);
            }
        }
    }

    private void initPhotoEditor(Bundle args) {
        // A new photo counts as unedited until a tool changes it.
        pristine = true;
        setZoomTouchEnabled(true);
        // The single photo counts as one cell at index 0 for any code that reads the grid values.
        gridStyle = 1;
        collageIndex = 0;

        editorPath = args.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
        Logger.logError(TAG, "pathFileEditor = " + editorPath);

        initZoomListener();
    }

    private void initCollageEditor(Bundle args) {
        pristine = false;
        setZoomTouchEnabled(false);

        // Grid style and picked image list come from the extras; ListLayout offers the layouts for
        // that grid style.
        gridStyle = args.getInt("BUNDLE_KEY_GRID_STYLE");
        collageIndex = args.getInt("BUNDLE_KEY_IMAGE_INDEX");
        imagePaths = args.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");
        listLayout = new ListLayout(this, mainView, gridStyle);

        // A scrapbook lays its photos on the page as free items, stepped down the diagonal so each
        // shows, instead of into grid cells.
        boolean scrapBook = args.getBoolean("is_scrap_book");
        // A scrapbook hands managerCollage an empty list, so its photos are added below as free
        // StickerView2 items instead of cells.
        managerCollage.initView(this, ScreenMetrics.width, scrapBook ? new ArrayList<String>() : imagePaths, 0, 1, CollageType.PHOTO_COLLAGE, this);
        // scrapBook is part of the condition, so the loop runs only for scrapbooks.
        for (int i = 0; scrapBook && i < imagePaths.size(); i++) {
            addStickerBitmap(ImageUtils.fixOrientation(BitmapFactory.decodeFile(imagePaths.get(i)), imagePaths.get(i)));
            View item = relativeStickerContainer.getChildAt(i);
            // Offsets step down the diagonal: with width 1080, item width 540 and three photos the
            // X offsets are 0, 180 and 360, and each Y equals its X.
            item.setTranslationX(i * (ScreenMetrics.width - item.getLayoutParams().width) / imagePaths.size());
            item.setTranslationY(item.getTranslationX());
        }
        borderLayout = new BorderLayout(this, mainView);

        // The screen-size slider reaches 100 normally and 200 for a single photo, which also gets
        // a blurred background and no corner slider.
        int progressScreen = 100;
        if (imagePaths.size() == 1) {
            progressScreen = 200;
            // Scaled to half the screen width; FrameResetTask turns it into the blurred
            // background.
            mainBitmap = BitmapFactory.decodeFile(imagePaths.get(0));
            mainBitmap = CommonUtils.getInstance().scaleBitmap(mainBitmap, ScreenMetrics.width / 2, ScreenMetrics.width / 2);
            borderLayout.hideCorner();
        }
        // Sliders start at managerCollage's current corner and space with the screen value at 100.
        borderLayout.setProgress(managerCollage.getCorner(), managerCollage.getSpace(), 100);
        borderLayout.setMaxProgress(managerCollage.getMaxProgressCorner(), managerCollage.getMaxProgressSpace(), progressScreen);

        Logger.logError("PhotoEditorActivity", "managerCollage.getCorner() = " + managerCollage.getCorner());
        Logger.logError("PhotoEditorActivity", "managerCollage.getSpace() = " + managerCollage.getSpace());
        Logger.logError("PhotoEditorActivity", ">>>>>>>>>>>>>>>>>>>>>>>>>");

        // Stored instead of run, because the panels it uses exist only after initTools in
        // onCreate's onLoad.
        pendingCallback = new FrameResetTask();
    }

    /**
     * Stores the downloaded overlay, crops it to the current size in updateOverlayImage and marks
     * the work edited.
     */
    void applyOverlay(Bitmap bmPro) {
        listOverlay.setPreviewBitmap(bmPro);
        photoOverlay.setImageBitmap(bmPro);
        updateOverlayImage();
        showOverlayLayer(true);
    }

    /**
     * Renders the view at its laid-out size with its background first, so transparent areas keep
     * the background.
     */
    public Bitmap captureView(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = view.getBackground();
            if (background != null)
                background.draw(canvas);
            else
                canvas.drawColor(Color.TRANSPARENT);
            view.draw(canvas);

            return bitmap;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onItemSelected(int position) {
        // The position is formatted into the layer URL with Latin digits (Locale.US), as the server names its files.
        String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.overlayPathFormat, position);
        // While another layer download runs the tap is ignored rather than queued.
        if (ready)
            loadLayerImage(url, LayerType.OVERLAY);
    }

    @Override
    public void onLevelChanged(int position) {
        // Filter slider positions map to numbered filter images on the server.
        String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.filterPathFormat, position);
        if (ready)
            loadLayerImage(url, LayerType.FILTER);
    }

    @Override
    public void onProgressChanged(int position) {
        // Scratch positions map to numbered scratch images.
        String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.scratchesPathFormat, position);
        if (ready)
            loadLayerImage(url, LayerType.SCRATCHES);
    }

    @Override
    public void onIndexChanged(int position) {
        // Filmy positions map to numbered filmy overlay images.
        String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.filmyOverlayPathFormat, position);
        if (ready)
            loadLayerImage(url, LayerType.FILMY_OVERLAY);
    }

    @Override
    public void onApply() {
        if (editorType == EditorType.PHOTO_EDITOR) {
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    CommonUtils.getInstance().showLoading(PhotoEditorActivity.this);
                    // The task is added to pendingTasks through TaskCollector like every other
                    // task.
                    CommonUtils.getInstance().runAsyncTask(new StickerApplyCallback(), new TaskCollector());
                }

                class TaskCollector implements OnTaskResultListener {

                    @Override
                    public void onTaskStarted(LoadTask task) {
                        pendingTasks.add(task);
                    }
                }

                class StickerApplyCallback implements LoadCallback {

                    @Override
                    public void onLoad() {
                        // Passing true marks the work edited and shows the filter layer without
                        // rebuilding it.
                        showFilterLayer(true);
                        CommonUtils.getInstance().dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFinished(boolean isCancel) {
                        // Runs applyStickerTools, which renders stickerView with its icons hidden.
                        applyStickerTools();
                    }
                }
            });
            // Called right after posting the task, so the zoom resets before the flatten runs.
            resetZoomAndScale();
        } else {
            setStickerIconsVisible(false);
        }
    }

    public ToolsTop getTopTools() {
        return topTools;
    }

    public void setCollageBackgroundColor(int collageBackgroundColor) {
        // Sets the color on both the view and managerCollage so the saved collage matches the
        // screen.
        viewBackgroundCollage.setBackgroundColor(collageBackgroundColor);
        managerCollage.setBackgroundColorCollage(collageBackgroundColor);
    }

    @Override
    public void onBack() {
        // Back from the top bar follows the same panel-closing order as the system back key.
        onBackPressed();
    }

    /**
     * Two save paths. "Without watermark" requires a network connection and goes through a
     * rewarded ad. "With watermark" shows the interstitial and makes the watermark visible; the
     * save then happens in SaveAfterAdListener.onClosed.
     */
    public void showAddMoreDialog() {
        // The dialog is 85% of the screen width; a failure to style or show it is only logged.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_add_more_dialog);

        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog is 85% of the screen width, and its height wraps the content.
            dialog.getWindow().setLayout((int) ((double) getScreenWidth(this) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDescription = dialog.findViewById(R.id.video_txtDescription);
        Button withoutwatermark = dialog.findViewById(R.id.withoutwatermark);
        Button withwatermark = dialog.findViewById(R.id.withwatermark);

        txtTitle.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.defaultFontPath));
        txtDescription.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.defaultFontPath));

        ImageView close = dialog.findViewById(R.id.close);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        withoutwatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving without the watermark needs a network connection because it goes through
                // the rewarded ad.
                if (CommonUtils.getInstance().isNetworkAvailable(PhotoEditorActivity.this)) {
                    progressDialog = new Dialog(PhotoEditorActivity.this);
                    progressDialog.setContentView(R.layout.custom_dialog_progress);
                    // Non-cancelable so the user waits for an ad outcome, each of which dismisses
                    // it.
                    progressDialog.setCancelable(false);
                    ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
                    progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.themeColor), PorterDuff.Mode.MULTIPLY);
                    progressDialog.getWindow().setLayout((int) ((double) getScreenWidth(PhotoEditorActivity.this) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
                    progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    TextView tv_history = progressDialog.findViewById(R.id.tv_history);
                    tv_history.setVisibility(View.GONE);
                    progressDialog.show();

                    removeWatermarkAd();
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    CommonUtils.showNoInternetDialog(PhotoEditorActivity.this);
            }
        });
        withwatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No save happens here; SaveAfterAdListener, registered in onResume, saves when
                // the interstitial closes.
                if (adManager != null) {
                    adManager.showAd();
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The watermark becomes visible before the save; openSavedPhoto hides it again
                // afterwards.
                watermark.setVisibility(View.VISIBLE);
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EditorType getEditorType() {
        // Tools read the mode through this to choose their behaviour.
        return editorType;
    }

    void loadPhotoFromPath(String fileName, boolean isReduceSize) {
        // The reducing path writes a smaller, rotated copy as photo_main.jpg and makes it
        // editorPath even when the copy fails; on OutOfMemoryError it falls through to decoding
        // the original with its EXIF rotation.
        if (isReduceSize) {
            String pathPhotoMain = AppPaths.imagesDir;
            ImageUtils.createDirectory(pathPhotoMain);
            pathPhotoMain += "photo_main.jpg";
            editorPath = pathPhotoMain;
            try {
                // Writes the copy at JPEG quality 85.
                resizeAndSavePhoto(fileName, pathPhotoMain, 85);
                loadPhotoBitmap(BitmapFactory.decodeFile(pathPhotoMain));
                Logger.debug(TAG, "PHOTO IS REDUCE DONE");
                return;
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
        // Reached without reduction or after an OutOfMemoryError; the size log below throws when
        // the file does not decode.
        Bitmap bitmap = ImageUtils.fixOrientation(BitmapFactory.decodeFile(fileName), fileName);
        loadPhotoBitmap(bitmap);
        Logger.logError(TAG, "FIX ORIGIN SIZE: " + bitmap.getByteCount());
    }

    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Takes the smaller of the rounded height and width ratios, then raises it until the
        // decoded pixel count is at most twice the requested area. For 4000x3000 at 2000x400 the
        // ratios are 8 and 2, so 2 is taken; 12,000,000 / 4 exceeds 1,600,000, so the loop stops
        // at 3.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize;
        // An image already inside the requested size decodes at full size.
        if (height <= reqHeight && width <= reqWidth) {
            inSampleSize = 1;
        } else {
            inSampleSize = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }
        // keep the decoded pixel count at most twice the requested area
        for (; (float) (width * height) / (inSampleSize * inSampleSize) > reqWidth * reqHeight * 2; inSampleSize++) {
        }
        // Never below 1; the decoder may use a lower power of two.
        return inSampleSize;
    }

    public void resizeAndSavePhoto(String srcPath, String destPath, int quality) {
        // Decodes only the bounds first, fits them into the screen size turned sideways, decodes
        // with a sample size, draws into a bitmap of the fitted size, applies the EXIF rotation
        // and writes a JPEG. A zero height or screen width skips everything and writes nothing.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        DisplayMetrics metrics = ImageUtils.getSystemDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;
        // Without a height or a screen width no ratio can be formed.
        if (outHeight != 0 && screenWidth != 0.0f) {
            // Both sides are int, so the division truncates before widening: a 4000x3000 image
            // gives 1.0.
            float imageRatio = outWidth / outHeight;
            float screenRatio = screenHeight / screenWidth;
            float imageHeight = outHeight;
            // Image height is compared with the screen width and image width with the screen
            // height. With a 1080x2160 screen (ratio 2.0), a 4000x3000 image has ratio 1.0 and
            // becomes 4000 * 1080 / 3000 = 1440 by 1080; a 3000x1000 image has ratio 3 and becomes
            // 2160 by 1000 * 2160 / 3000 = 720.
            if (imageHeight > screenWidth || outWidth > screenHeight) {
                if (imageRatio < screenRatio) {
                    outWidth = (int) (outWidth * (screenWidth / imageHeight));
                    outHeight = (int) screenWidth;
                } else {
                    if (imageRatio > screenRatio) {
                        outHeight = (int) (imageHeight * (screenHeight / outWidth));
                    } else {
                        outHeight = (int) screenWidth;
                    }
                    outWidth = (int) screenHeight;
                }
            }
            // For the 1440x1080 example this gives 3.
            options.inSampleSize = calculateInSampleSize(options, outWidth, outHeight);
            options.inJustDecodeBounds = false;
            // Android ignores these two flags from Lollipop on; older versions may free the pixels
            // under memory pressure.
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16384];
            Bitmap decodedBitmap = BitmapFactory.decodeFile(srcPath, options);
            // The output has exactly the fitted size; the decoded bitmap is stretched onto it
            // below.
            Bitmap scaledBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            float targetWidth = outWidth;
            // After the real decode, outWidth and outHeight hold the decoded size, so these ratios
            // stretch it exactly to the target.
            float ratioX = targetWidth / options.outWidth;
            float targetHeight = outHeight;
            float ratioY = targetHeight / options.outHeight;
            float middleX = targetWidth / 2.0f;
            float middleY = targetHeight / 2.0f;
            Matrix scaleMatrix = new Matrix();
            // Scaling about the centre while drawing the bitmap centred makes it fill the whole
            // canvas.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(decodedBitmap, middleX - decodedBitmap.getWidth() / 2, middleY - decodedBitmap.getHeight() / 2,
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            try {
                // Rotation tags of 90, 180 and 270 rotate the result; other values leave it
                // upright, and a read failure skips the rotation.
                int orientation = new androidx.exifinterface.media.ExifInterface(srcPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Logger.debug(TAG, "Exif: " + orientation);
                Matrix rotationMatrix = new Matrix();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationMatrix.postRotate(90.0f);
                    Logger.debug(TAG, "Exif: " + orientation);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationMatrix.postRotate(180.0f);
                    Logger.debug(TAG, "Exif: " + orientation);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationMatrix.postRotate(270.0f);
                    Logger.debug(TAG, "Exif: " + orientation);
                }
                // Rotating 90 or 270 swaps the width and height of the saved file.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, new FileOutputStream(destPath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRotateLeft(int action) {
        pristine = false;
        if (editorType != EditorType.PHOTO_EDITOR) {
            if (action == 0 && editorType == EditorType.PHOTO_COLLAGE) {
                managerCollage.rotateSelectedLeft();
            }
            if (editorType == EditorType.PHOTO_FRAME) {
                if (action == 1) {
                    managerCollage.stopRotation();
                } else {
                    managerCollage.setRotationMode(RotationMode.ROTATE_L);
                }
            }
        }
    }

    void applyScratch(Bitmap bmScratch) {
        // Stores the downloaded scratch texture, crops it in updateScratchImage and marks the work
        // edited.
        listScratch.setResultBitmap(bmScratch);
        photoScratch.setImageBitmap(bmScratch);
        updateScratchImage();
        showScratchLayer(true);
    }

    private Bitmap getStickerBitmap() {
        // Returns null when there are no library stickers, so applyStickerTools leaves the photo
        // alone.
        if (stickerView.isNoneSticker()) {
            return null;
        }
        // Icons and borders are hidden first so they are not rendered into the result.
        setStickerIconsVisible(false);
        return getStickerBitmapCopy();
    }

    /**
     * Both modes write a temporary JPEG under imagesDir. Only EFFECT starts FilterEffectsActivity
     * (request 112) when onLoad runs. BLUR only saves the file here.
     */
    private void applyEffectOrBlur(ProcessType processType, final String tempFileName) {
        CommonUtils.getInstance().showLoading(this);
        CommonUtils.getInstance().runAsyncTask(
                new LoadCallback() {
                    private String bitmapPath;
                    private boolean isSaved = false;

                    @Override
                    public void onLoadFinished(boolean isCancel) {
                        String pathFolder = AppPaths.imagesDir;
                        ImageUtils.createDirectory(pathFolder);
                        bitmapPath = pathFolder + tempFileName;
                        if (processType == ProcessType.BLUR) {
                            // Blur starts from the plain photo unless isFilterActive holds, in
                            // which case it uses a render of the sticker view.
                            if (!isFilterActive()) {
                                isSaved = saveBitmapTo(bitmapPath, photoBitmap);
                            } else {
                                isSaved = saveBitmapTo(bitmapPath, getStickerBitmapCopy());
                            }
                        } else if (processType == ProcessType.EFFECT) {
                            // An unchanged photo already matches editorPath, so effects read that
                            // file instead of writing a new one.
                            if (!photoChanged) {
                                isSaved = true;
                                bitmapPath = editorPath;
                            } else {
                                isSaved = ImageUtils.saveAsJpeg(photoBitmap, bitmapPath);
                            }
                        }
                    }

                    @Override
                    public void onLoad() {
                        // Only effects open FilterEffectsActivity with request 112 once the file
                        // exists.
                        if (isSaved && processType != ProcessType.BLUR) {
                            FilterEffectsActivity.start(PhotoEditorActivity.this, bitmapPath, 112);
                        }
                        CommonUtils.getInstance().dismissLoadingDialog();
                    }
                },
                new OnTaskResultListener() {
                    @Override
                    public void onTaskStarted(LoadTask task) {
                        pendingTasks.add(task);
                    }
                }
        );
    }

    @Override
    public void onDoubleTap(View view) {
        // A double-tap on a text item reopens its text in the dialog.
        restoreTextBorders(view);
    }

    class FrameResetTask implements ResetCallback {
        @Override
        public void onReset() {
            // Collage mode has no frame, so frameView leaves the layout and is nulled;
            // setControlsAlpha checks for that.
            mainView.removeView(frameView);
            frameView = null;
            listBackground = new ListBackground(PhotoEditorActivity.this);
            Logger.logError(TAG, "pathList = " + imagePaths.toString());
            // The collage page is a screen-width square, so zoom, background and sticker areas all
            // share that size.
            setZoomSize(ScreenMetrics.width, ScreenMetrics.width);
            setBackgroundSize(ScreenMetrics.width, ScreenMetrics.width);
            setStickerSize(ScreenMetrics.width, ScreenMetrics.width);
            // A single photo gets the blurred background built from mainBitmap, which is then
            // released; more photos get white.
            if (imagePaths.size() == 1) {
                applyBackground(mainBitmap, true);
                mainBitmap = null;
            } else {
                setCollageBackgroundColor(Color.WHITE);
            }
        }
    }

    private void restoreTextBorders(View view) {

        // Only text items react; every text item whose border is showing opens the dialog for
        // editing.
        if (view instanceof BorderView) {
            int childCount = relativeStickerContainer.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View currentView = relativeStickerContainer.getChildAt(i);
                if (currentView instanceof BorderView) {
                    BorderView currentBorderView = (BorderView) currentView;

                    boolean borderActive = currentBorderView.getBorderVisibility();
                    // Borders are cleared before the dialog so the edited item is not shown
                    // selected underneath it.
                    if (borderActive) {
                        editingText = true;
                        clearStickerBorders();
                        showTextDialog(currentBorderView.getTextInfo(), currentBorderView);
                    }
                }
            }

        }

    }

    public void showTextDialog(TextStyle textInfo, BorderView currentBorderView) {
        // The dialog's answer edits the double-tapped item when editingText holds; otherwise it
        // adds a new text item.
        textDialog = new DialogInputText(this, new FrameSelectedListener() {
            @Override
            public void onFrameSelected(TextStyle textInfo) {

                if (editingText && currentBorderView != null) {
                    currentBorderView.setTextInfo(textInfo);
                    currentBorderView.setBorderVisibility(true);
                    editingText = false;
                } else {
                    showBorderView(textInfo);
                }
                resetZoomAndScale();
                pristine = false;
            }
        });
        // The stored style prefills the dialog only when editing an existing item; new text starts
        // from defaults.
        if (editingText && textInfo != null && currentBorderView != null) {
            textDialog.showWithStyle(textInfo);
        } else {
            textDialog.showWithDefaults();
        }

        // Switches the sticker tools to text mode for the item being added or edited.
        stickerTools.setMode(ToolsSticker.ToolMode.TEXT);
    }

    void showBorderView(TextStyle textInfo) {

        BorderView text = new BorderView(this);

        text.setTextInfo(textInfo);
        text.setTouchCallback(this);
        text.setBorderVisibility(true);

        relativeStickerContainer.addView(text);
    }

    void applyFilter(Bitmap bmFilter) {
        // listFilter may be null, but the filter image and its crop update still run.
        if (listFilter != null) {
            listFilter.setCurrentBitmap(bmFilter);
        }
        photoFilter.setImageBitmap(bmFilter);
        updateFilterImage();
        showFilterLayer(true);
    }

    @Override
    public synchronized void onFlipHorizontal() {
        pristine = false;
        if (editorType == EditorType.PHOTO_EDITOR) {
            flipOrRotate(TransformType2.FLIP_H);
        } else {
            managerCollage.flipHorizontal();
        }
    }

    private void flipOrRotate(final TransformType2 transformType) {
        // Marks the bitmap as newer than editorPath, so the effect tool writes it to a file first.
        photoChanged = true;
        // A zoomed view is reset before the bitmap is swapped.
        if (zoomScale > 1) {
            resetZoomAndScale();
            zoomScale = 0;
        }
        CommonUtils.getInstance().runAsyncTask(
                new LoadCallback() {
                    private Bitmap bitmap;

                    @Override
                    public void onLoadFinished(boolean isCancel) {
                        Bitmap original = photoBitmap;
                        // Works on a mutable copy, so photoBitmap is untouched until onLoad loads
                        // the result.
                        Bitmap newBitmap = original.copy(original.getConfig(), true);
                        Matrix matrix = new Matrix();

                        switch (transformType) {
                            case ROTATE:
                                // A quarter turn clockwise; the new bitmap swaps sides, so
                                // 1200x800 becomes 800x1200.
                                matrix.setRotate(90);
                                break;
                            case FLIP_H:
                                // Mirrors left to right; FLIP_V mirrors top to bottom.
                                matrix.postScale(-1, 1);
                                break;
                            case FLIP_V:
                                matrix.postScale(1, -1);
                                break;
                            default:
                                break;
                        }

                        if (newBitmap != null) {
                            bitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
                        }
                    }

                    @Override
                    public void onLoad() {
                        // Shows the result and closes the sticker tools, which also rebuilds the
                        // filter at the new size.
                        loadPhotoBitmap(bitmap);
                        setToolsVisible(false);
                    }
                },
                new OnTaskResultListener() {
                    @Override
                    public void onTaskStarted(LoadTask task) {
                        pendingTasks.add(task);
                    }
                }
        );
    }

    @Override
    public synchronized void onFlipVertical() {
        pristine = false;
        if (editorType == EditorType.PHOTO_EDITOR) {
            flipOrRotate(TransformType2.FLIP_V);
        } else {
            managerCollage.flipVertical();
        }
    }

    private void restoreGridState() {
        // Copies the values FrameAdapter holds in static fields, used as the frame's grid style
        // and cell index.
        gridStyle = FrameAdapter.frameWidth;
        collageIndex = FrameAdapter.frameHeight;
    }

    private void onBlurResult(Intent intent) {
        // The blur result file becomes the new editorPath, loaded without reduction since the blur
        // screen already produced it.
        pristine = false;
        photoChanged = false;
        if (listFilter != null) {
            listFilter.rescaleBitmap();
        }
        loadPhotoFromPath(editorPath = intent.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR"), false);
        Logger.debug(TAG, "PHOTO APPLIED BLUR: " + editorPath);
        resetZoomAndScale();
    }

    private void onCropResult(Intent intent) {
        // The cropped file becomes editorPath and is loaded at full size.
        pristine = false;
        photoChanged = false;
        loadPhotoFromPath(editorPath = intent.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP"), false);
        resetZoomAndScale();
        Logger.debug(TAG, "PHOTO CROP RESULT: " + editorPath);
    }

    private void onEffectsResult(Intent intent) {
        // The effect result file becomes editorPath; photoChanged clears since the photo now
        // matches a file.
        pristine = false;
        loadPhotoFromPath(editorPath = intent.getStringExtra(FilterEffectsActivity.EXTRA_FILTER_PATH), false);
        photoChanged = false;
        resetZoomAndScale();
        Logger.debug(TAG, "PHOTO APPLIED EFFECTS: " + editorPath);
    }

    private void onStickerResult(Intent intent) {
        // A cancelled or empty result leaves things unchanged; an undecodable file adds nothing
        // but still marks the work edited.
        if (intent != null) {
            String stickerPath = intent.getStringExtra("BUNDLE_KEY_STICKER_PATH");
            Logger.debug(TAG, "STICKER PATH >>" + stickerPath);
            Logger.debug(TAG, "STICKER ALPHA >>" + (stickerPath.contains("Tattoo") ? 125 : 255));
            // The picked sticker is added as a StickerView2 image item.
            Bitmap bitmap = BitmapFactory.decodeFile(stickerPath);
            if (bitmap != null) {
                stickerTools.setMode(ToolsSticker.ToolMode.STICKER);
                addStickerBitmap(bitmap);
                resetZoomAndScale();
            }
            pristine = false;
        }
    }

    void loadFrameBitmap(final String filePath, final LayerType layerType) {
        // Reopens selections straight away; the frame file is read locally, with no download.
        ready = true;
        final File file = new File(filePath);
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // Only FRAME layers are handled; frames follow the same three is_masking branches as
        // initFrameEditor.
        if (layerType == LayerType.FRAME) {
            if (PrefsUtil.getString("is_masking", "").equals("True")) {
                String ratio = AppPaths.cachePath;

                int ratioX, ratioY;
                int targetWidth;
                if (ratio.equals("9:16")) {
                    String[] arrOfStr = ratio.split(":");
                    ratioX = Integer.parseInt(arrOfStr[0]);
                    ratioY = Integer.parseInt(arrOfStr[1]);
                    targetWidth = 810;
                } else if (ratio.equals("16:7")) {
                    String[] arrOfStr = ratio.split(":");
                    ratioX = Integer.parseInt(arrOfStr[0]);
                    ratioY = Integer.parseInt(arrOfStr[1]);
                    targetWidth = 821;
                } else {
                    String[] arrOfStr = ratio.split(":");
                    ratioX = Integer.parseInt(arrOfStr[0]);
                    ratioY = Integer.parseInt(arrOfStr[1]);
                    targetWidth = 1080;
                }
                final int targetHeight = targetWidth / ratioX * ratioY;
                CommonUtils.getInstance().postToMainThread(new AnimationCallback() {

                    @Override
                    public void execute() {
                        if (ratio.equals("9:16")) {
                            new MainActivity().a(scaleBitmap(bitmap, 810, targetHeight));
                        } else if (ratio.equals("16:7")) {
                            new MainActivity().a(scaleBitmap(bitmap, 821, targetHeight));
                        } else {
                            new MainActivity().a(scaleBitmap(bitmap, 1080, targetHeight));
                        }
                        managerCollage.initView(PhotoEditorActivity.this, ScreenMetrics.width, imagePaths, gridStyle, collageIndex, CollageType.PHOTO_FRAME, PhotoEditorActivity.this);
                        setFrameBitmap(scaleBitmap(bitmap, ScreenMetrics.width, ScreenMetrics.width / 3 * 4));
                    }
                });
            } else {
                if (PrefsUtil.getString("is_masking", "").equals("False")) {
                    CommonUtils.getInstance().postToMainThread(new AnimationCallback() {

                        @Override
                        public void execute() {
                            managerCollage.initView(PhotoEditorActivity.this, ScreenMetrics.width, imagePaths, gridStyle, collageIndex, CollageType.PHOTO_FRAME, PhotoEditorActivity.this);
                            setFrameBitmap(bitmap);
                        }
                    });
                } else {
                    CommonUtils.getInstance().postToMainThread(new AnimationCallback() {

                        @Override
                        public void execute() {
                            managerCollage.initView(PhotoEditorActivity.this, ScreenMetrics.width, imagePaths, gridStyle, collageIndex, CollageType.PHOTO_FRAME, PhotoEditorActivity.this);
                            setFrameBitmap(bitmap);
                        }
                    });
                }
            }

        }
    }

    void setFrameBitmap(Bitmap bitmap) {
        // Sizes every content view to the frame: in masking mode to the bitmap's size, otherwise
        // fitted to screen width and capped by frameView's height when it is known.
        Logger.logError(TAG, "SET FRAME");
        frameBitmap = bitmap;
        frameView.setImageBitmap(bitmap);

        int requiredWidth;
        int requiredHeight;
        if (PrefsUtil.getString("is_masking", "").equals("True")) {
            requiredWidth = bitmap.getWidth();
            requiredHeight = bitmap.getHeight();
        } else if (PrefsUtil.getString("is_masking", "").equals("False")) {
            // For a 1000x1500 frame on a 1080 wide screen the height is 1620; if frameView is 1400
            // high, the height becomes 1400 and the width 1000 * 1400 / 1500 = 933.
            requiredWidth = ScreenMetrics.width;
            requiredHeight = bitmap.getHeight() * requiredWidth / bitmap.getWidth();
            if (requiredHeight > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0) {
                requiredHeight = frameView.getHeightFrameView();
                requiredWidth = bitmap.getWidth() * requiredHeight / bitmap.getHeight();
            }
        } else {
            requiredWidth = ScreenMetrics.width;
            requiredHeight = bitmap.getHeight() * requiredWidth / bitmap.getWidth();
            if (requiredHeight > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0) {
                requiredHeight = frameView.getHeightFrameView();
                requiredWidth = bitmap.getWidth() * requiredHeight / bitmap.getHeight();
            }
        }
        // Zoom container, sticker area and background all take the same size, so captures line up.
        setZoomSize(requiredWidth, requiredHeight);
        setStickerSize(requiredWidth, requiredHeight);
        setBackgroundSize(requiredWidth, requiredHeight);
        // Stored for the frame-mode crops done by the layer update methods.
        frameWidth = requiredWidth;
        frameHeight = requiredHeight;
        // Rebuilds the filter crop for the new size, then passes the size to managerCollage and
        // closes the loading dialog.
        updateFilterImage();
        managerCollage.setViewSize(requiredWidth, requiredHeight);
        CommonUtils.getInstance().dismissLoadingDialog();
    }

    public void updateOverlayImage() {

        if (listOverlay != null) {

            int imgHeight, imgWidth;
            if (editorType == EditorType.PHOTO_EDITOR) {
                imgWidth = photoBitmap.getWidth();
            } else {
                imgWidth = ScreenMetrics.width;
            }
            if (editorType == EditorType.PHOTO_EDITOR) {
                imgHeight = photoBitmap.getHeight();
            } else {
                imgHeight = ScreenMetrics.width;
            }
            if (editorType == EditorType.PHOTO_FRAME) {
                imgWidth = frameWidth;
                imgHeight = frameHeight;
            }


            Bitmap layerBitmap = listOverlay.getPreviewBitmap();

            if (layerBitmap != null) {
                Logger.logError(TAG, "bitmapoverlay  [" + layerBitmap.getWidth() + "][" + layerBitmap.getHeight() + "]");
                float imageHeight;
                float imageWidth;

                // Cover fit: with a 1080x1440 target and a 1000x1000 overlay the height would be
                // 1080, too short, so the height becomes 1440 and the width 1440.
                imageHeight = ((float) imgWidth * (float) layerBitmap.getHeight()) / (float) layerBitmap.getWidth();
                imageWidth = imgWidth;
                if (imageHeight < (float) imgHeight) {
                    imageHeight = imgHeight;
                    imageWidth = ((float) imgHeight * (float) layerBitmap.getWidth()) / (float) layerBitmap.getHeight();
                }
                Logger.logError(TAG, "new  [" + imageWidth + "][" + imageHeight + "]");

                Bitmap scaledLayerBitmap = CommonUtils.getInstance().scaleBitmap(layerBitmap, (int) imageHeight, (int) imageWidth);

                // The crop is centred: a 1440 wide scaled bitmap on a 1080 target gives dX = 180
                // and, at equal heights, dY = 0.
                float dX = (float) (scaledLayerBitmap.getWidth() - imgWidth) / 2.0f;
                float dY = (float) (scaledLayerBitmap.getHeight() - imgHeight) / 2.0f;
                Logger.logError(TAG, "Position  [" + dX + "][" + dY + "]");

                // Cuts exactly the target size out of the scaled overlay.
                Bitmap finalBitmap = Bitmap.createBitmap(scaledLayerBitmap, (int) dX, (int) dY, imgWidth, imgHeight);
                Logger.logError(TAG, "bitmapoverlay final [" + finalBitmap.getWidth() + "][" + finalBitmap.getHeight() + "]");
                Logger.logError(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");

                photoOverlay.setImageBitmap(finalBitmap);
            }

        }


    }

    public void setBackgroundColorFromHex(String hexCode) {
        // Parses a "#RRGGBB" style string with Color.parseColor, which throws on any other format.
        pristine = false;
        this.setCollageBackgroundColor(Color.parseColor(hexCode));
    }

    public void selectBackground(String backgroundPath, boolean force) {
        // Ignored during another download; force reloads even the current background.
        if (!ready) {
            return;
        }
        if (force || !lastBackground.equals(backgroundPath)) {
            lastBackground = backgroundPath;
            loadLayerImage(backgroundPath, LayerType.BACKGROUND);
        }
    }

    void loadLayerImage(String imageUrl, LayerType layerType) {
        // Stays false until onLoaded or onFailed; a cancelled load retries through downloadImage.
        ready = false;
        downloadImage(imageUrl, new BitmapListener() {
            @Override
            public void onProgress(int progress) {
                CommonUtils.getInstance().updateDownloadProgress(progress);
            }

            @Override
            public void onFailed() {
                // A failed download reopens selections and posts the failure dialog to the main
                // thread.
                CommonUtils.getInstance().dismissDownloadDialog();
                ready = true;
                CommonUtils.getInstance().postToMainThread(new ErrorDialogCallback());
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                // The loaded bitmap goes to the applier for its layer type; the flag returns only
                // after it is applied.
                if (layerType == LayerType.FILTER) {
                    applyFilter(bitmap);
                } else if (layerType == LayerType.BACKGROUND) {
                    applyBackground(bitmap, false);
                } else if (layerType == LayerType.FILMY_OVERLAY) {
                    applyFilmyOverlay(bitmap);
                } else if (layerType == LayerType.SCRATCHES) {
                    applyScratch(bitmap);
                } else if (layerType == LayerType.OVERLAY) {
                    applyOverlay(bitmap);
                }
                CommonUtils.getInstance().dismissDownloadDialog();
                ready = true;
            }

            @Override
            public void onStart(String url) {
                CommonUtils.getInstance().showDownloadDialog(PhotoEditorActivity.this);
            }

            class ErrorDialogCallback implements AnimationCallback {
                @Override
                public void execute() {
                    DownloadFailedDialog.show(PhotoEditorActivity.this);
                }
            }
        }, layerType);
    }

    public void updateFilmyImage() {

        if (listFilmy != null) {

            int imgHeight, imgWidth;
            if (editorType == EditorType.PHOTO_EDITOR) {
                imgWidth = photoBitmap.getWidth();
            } else {
                imgWidth = ScreenMetrics.width;
            }
            if (editorType == EditorType.PHOTO_EDITOR) {
                imgHeight = photoBitmap.getHeight();
            } else {
                imgHeight = ScreenMetrics.width;
            }
            if (editorType == EditorType.PHOTO_FRAME) {
                imgWidth = frameWidth;
                imgHeight = frameHeight;
            }


            Bitmap layerBitmap = listFilmy.getCurrentBitmap();

            if (layerBitmap != null) {
                Logger.logError(TAG, "bitmapFilmy  [" + layerBitmap.getWidth() + "][" + layerBitmap.getHeight() + "]");
                float imageHeight;
                float imageWidth;

                imageHeight = ((float) imgWidth * (float) layerBitmap.getHeight()) / (float) layerBitmap.getWidth();
                imageWidth = imgWidth;
                if (imageHeight < (float) imgHeight) {
                    imageHeight = imgHeight;
                    imageWidth = ((float) imgHeight * (float) layerBitmap.getWidth()) / (float) layerBitmap.getHeight();
                }
                Logger.logError(TAG, "new  [" + imageWidth + "][" + imageHeight + "]");

                Bitmap scaledLayerBitmap = CommonUtils.getInstance().scaleBitmap(layerBitmap, (int) imageHeight, (int) imageWidth);

                float dX = (float) (scaledLayerBitmap.getWidth() - imgWidth) / 2.0f;
                float dY = (float) (scaledLayerBitmap.getHeight() - imgHeight) / 2.0f;
                Logger.logError(TAG, "Position  [" + dX + "][" + dY + "]");

                Bitmap finalBitmap = Bitmap.createBitmap(scaledLayerBitmap, (int) dX, (int) dY, imgWidth, imgHeight);
                Logger.logError(TAG, "bitmapFilmy final [" + finalBitmap.getWidth() + "][" + finalBitmap.getHeight() + "]");
                Logger.logError(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");

                photoFilmy.setImageBitmap(finalBitmap);
            }

        }


    }


    public void updateScratchImage() {

        if (listScratch != null) {

            int imgHeight, imgWidth;
            if (editorType == EditorType.PHOTO_EDITOR) {
                imgWidth = photoBitmap.getWidth();
            } else {
                imgWidth = ScreenMetrics.width;
            }
            if (editorType == EditorType.PHOTO_EDITOR) {
                imgHeight = photoBitmap.getHeight();
            } else {
                imgHeight = ScreenMetrics.width;
            }
            if (editorType == EditorType.PHOTO_FRAME) {
                imgWidth = frameWidth;
                imgHeight = frameHeight;
            }


            Bitmap layerBitmap = listScratch.getResultBitmap();

            if (layerBitmap != null) {
                Logger.logError(TAG, "bitmapScratch  [" + layerBitmap.getWidth() + "][" + layerBitmap.getHeight() + "]");
                float imageHeight;
                float imageWidth;

                imageHeight = ((float) imgWidth * (float) layerBitmap.getHeight()) / (float) layerBitmap.getWidth();
                imageWidth = imgWidth;
                if (imageHeight < (float) imgHeight) {
                    imageHeight = imgHeight;
                    imageWidth = ((float) imgHeight * (float) layerBitmap.getWidth()) / (float) layerBitmap.getHeight();
                }
                Logger.logError(TAG, "new  [" + imageWidth + "][" + imageHeight + "]");

                Bitmap scaledLayerBitmap = CommonUtils.getInstance().scaleBitmap(layerBitmap, (int) imageHeight, (int) imageWidth);

                float dX = (float) (scaledLayerBitmap.getWidth() - imgWidth) / 2.0f;
                float dY = (float) (scaledLayerBitmap.getHeight() - imgHeight) / 2.0f;
                Logger.logError(TAG, "Position  [" + dX + "][" + dY + "]");

                Bitmap finalBitmap = Bitmap.createBitmap(scaledLayerBitmap, (int) dX, (int) dY, imgWidth, imgHeight);
                Logger.logError(TAG, "bitmapScratch final [" + finalBitmap.getWidth() + "][" + finalBitmap.getHeight() + "]");
                Logger.logError(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");

                photoScratch.setImageBitmap(finalBitmap);
            }

        }


    }


    public void updateFilterImage() {

        if (listFilter != null) {

            int imgHeight = 0, imgWidth = 0;
            if (editorType == EditorType.PHOTO_FRAME) {
                imgWidth = frameWidth;
                imgHeight = frameHeight;
            } else if (editorType == EditorType.PHOTO_EDITOR) {
                // Without a usable photo the size stays 0 by 0.
                if (photoBitmap == null || photoBitmap.getWidth() == 0 && photoBitmap.getHeight() == 0) {
                    imgHeight = 0;
                } else {
                    imgWidth = photoBitmap.getWidth();
                    imgHeight = photoBitmap.getHeight();
                }
            } else {
                imgWidth = ScreenMetrics.width;
                imgHeight = ScreenMetrics.height;
            }


            Bitmap bitmapFilter = null;
            if (listFilter != null && listFilter.getCurrentBitmap() != null) {
                bitmapFilter = listFilter.getCurrentBitmap();
            }

            if (bitmapFilter != null) {
                Logger.logError(TAG, "bitmapFilter  [" + bitmapFilter.getWidth() + "][" + bitmapFilter.getHeight() + "]");
                float imageHeight;
                float imageWidth;

                imageHeight = ((float) imgWidth * (float) bitmapFilter.getHeight()) / (float) bitmapFilter.getWidth();
                imageWidth = imgWidth;
                if (imageHeight < (float) imgHeight) {
                    imageHeight = imgHeight;
                    imageWidth = ((float) imgHeight * (float) bitmapFilter.getWidth()) / (float) bitmapFilter.getHeight();
                }
                Logger.logError(TAG, "new  [" + imageWidth + "][" + imageHeight + "]");

                Bitmap scaledBitmapFilter = CommonUtils.getInstance().scaleBitmap(bitmapFilter, (int) imageHeight, (int) imageWidth);

                float dX = (float) (scaledBitmapFilter.getWidth() - imgWidth) / 2.0f;
                float dY = (float) (scaledBitmapFilter.getHeight() - imgHeight) / 2.0f;
                Logger.logError(TAG, "Position  [" + dX + "][" + dY + "]");

                Bitmap finalBitmap = Bitmap.createBitmap(scaledBitmapFilter, (int) dX, (int) dY, imgWidth, imgHeight);
                Logger.logError(TAG, "bitmapFilter final [" + finalBitmap.getWidth() + "][" + finalBitmap.getHeight() + "]");
                Logger.logError(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");

                photoFilter.setImageBitmap(finalBitmap);
            }

        }


    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onBackgroundShown() {
        clearStickerBorders();
        listBackground.setPanelVisibility(View.VISIBLE);
    }

    void openSavedPhoto(final String bitmapPath) {
        // After the save the editor counts as unedited again and the watermark hides.
        pristine = true;
        watermark.setVisibility(View.GONE);
        Intent intent = new Intent(this, SavedPhotoActivity.class);
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", bitmapPath);
        startActivity(intent);
    }

    private void downloadImage(String filePath, final BitmapListener callback, final LayerType layerType) {

        callback.onStart(filePath);
        AppLog.error("jhhjhk", "executeDownload: " + filePath);
        ImageLoadHelper.loadImage(this, filePath, new ImageLoadTarget(ImageLoadHelper.getOrCreateImageView(PhotoEditorActivity.this, filePath)) {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onLoaded(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onFailed();
            }

            // A cancelled load starts over with the same URL and layer type.
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                loadLayerImage(imageUri, layerType);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Progress is a percentage: 512 of 2048 bytes gives 25.
                callback.onProgress((int) ((float) current / (float) total * 100));
            }
        });
    }

    private void showTutorialZoom(boolean isShowBottomToolsPhoto) {
        // Posted to the UI thread because it is called from the startup task; a finishing activity
        // is left alone.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (isShowBottomToolsPhoto) {
                        photoTutZoom.show();
                    } else {
                        photoTutZoom.hide();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results do nothing except clear the collage flag below.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // Request 101 is the image picker; only the first picked image is used.
                loadNewPhoto(((PhotoItem) data.getParcelableArrayListExtra("ImagePickerImages").get(0)).getPath());
            } else if (requestCode == 103) {
                onBlurResult(data);
            } else if (requestCode == 109) {
                // Sticker results are handled only on KitKat and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    onStickerResult(data);
                }
            } else if (requestCode == 111) {
                onCropResult(data);
            } else if (requestCode == 112) {
                onEffectsResult(data);
            }
        }
        // Cleared for every result, including cancelled picks.
        collagePickPending = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        if (photoTutZoom.isShown()) {
            photoTutZoom.hideAndMarkDone();
            return;
        }


        // Before initTools stickerTools is null and back does nothing; otherwise open sticker
        // tools whose edit is cancelled consume the back press.
        if (stickerTools == null || stickerTools.isToolShown() && stickerTools.cancelEditing()) {
            return;
        }
        if (listBackground != null && listBackground.hidePanelIfShown()) {
            return;
        }

        if (borderLayout != null && borderLayout.hideIfShown()) {
            return;
        }

        if (listFrame != null && listFrame.closeIfShowing()) {
            return;
        }

        if (bottomTools != null && bottomTools.handleBack()) {
            return;
        }

        if (listLayout != null && listLayout.closeIfShowing()) {
            return;
        }
        if (listFilter != null && listFilter.handleBackPress()) {
            return;
        }
        if (listOverlay != null && listOverlay.dismissIfShowing()) {
            return;
        }

        if (listScratch != null && listScratch.handleBack()) {
            return;
        }
        if (listFilmy != null && listFilmy.handleBackPress()) {
            return;
        }

        SaveConfirmDialog exitDialog;
        // Unedited frame and collage screens finish at once; an unedited photo and any edited work
        // show the save prompt.
        if (pristine) {
            if (editorType != EditorType.PHOTO_EDITOR) {
                finishEditor();
                return;
            }
            if (isFinishing()) {
                return;
            }
            exitDialog = new SaveConfirmDialog(this, R.style.AppCompatAlertDialogStyle);
        } else {
            // A visible photo dialog handles the back press itself.
            if (dialogFragment != null && dialogFragment.isVisible()) {
                dialogFragment.handleBack();
                return;
            }
            if (isFinishing()) {
                return;
            }
            exitDialog = new SaveConfirmDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        exitDialog.showDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every recorded task, then stops the loads of each panel that exists.
        Iterator<LoadTask> iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            LoadTask task = iterator.next();
            if (task != null) {
                task.cancel(true);
            }
        }
        pendingTasks.clear();
        if (listFilter != null) {
            listFilter.cancelLoading();
        }
        if (listOverlay != null) {
            listOverlay.cancelLoading();
        }
        if (listScratch != null) {
            listScratch.cancelLoading();
        }
        if (listFilmy != null) {
            listFilmy.cancelLoading();
        }
        if (listLayout != null) {
            listLayout.cancelLoad();
        }
    }

    @Override
    public void onClick(View view) {
        // A click on the empty sticker root deselects every item.
        if (view.getId() == R.id.root_layout_sticker_view) {
            clearStickerBorders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (frameAdapter != null) {
            frameAdapter.loadAds();
        }
        if (adManager != null && !adManager.adLoaded) {
            adManager.configure(
                    AdIdRegistry.interPhotoEditorProvider,
                    AdIdRegistry.interPhotoEditorId,
                    AdIdRegistry.interPhotoEditorAltId, false, new SaveAfterAdListener());
        }
    }

    private boolean saveBitmapTo(String bitmapPath, Bitmap bitmap) {
        // Returns whether the JPEG was written.
        return ImageUtils.saveAsJpeg(bitmap, bitmapPath);
    }

    class PhotoShownCallback implements AnimationCallback {

        @Override
        public void execute() {
            photoMain.setImageBitmap(photoBitmap);
            if (listFilter != null) {
                Logger.debug(TAG, "LIST FILTER IS SHOW >>>>>");
                updateFilterImage();
            }
        }
    }

    private void showBorderFor(View view) {
        // Clears every border, then shows only the touched item's.
        if (view instanceof BorderView) {
            clearStickerBorders();
            BorderView borderView = (BorderView) view;
            borderView.setBorderVisibility(true);
        }
        if (view instanceof StickerView2) {
            clearStickerBorders();
            StickerView2 stickerView2 = (StickerView2) view;
            stickerView2.setBorderVisibility(true);
        }
    }

    void saveFinalPicture() {
        // The file name carries the current time in milliseconds, so each save makes a new file.
        final String finalBitmapPath = AppPaths.basePath + "Picture" + System.currentTimeMillis() + ".jpg";
        if (editorType == EditorType.PHOTO_EDITOR) {
            saveEditorPhoto(finalBitmapPath);
        } else {
            saveCollageToFile(finalBitmapPath);
        }
    }

    private void saveEditorPhoto(final String bitmapPath) {
        // Writes the photo in a task and then opens the saved-photo screen; onLoad closes the
        // loading dialog and asks the media scanner to index the file.
        CommonUtils.getInstance().showLoading(this);
        CommonUtils.getInstance().runAsyncTask(new LoadCallback() {
            @Override
            public void onLoad() {
                CommonUtils.getInstance().dismissLoadingDialog();
                AppUtils.scanMediaFile(PhotoEditorActivity.this, bitmapPath);
            }

            @Override
            public void onLoadFinished(boolean isCancel) {
                // Uses a render of the sticker view when isFilterActive holds, otherwise the plain
                // photo.
                if (isFilterActive() ? ImageUtils.saveAsJpeg(getStickerBitmapCopy(), bitmapPath)
                        : ImageUtils.saveAsJpeg(photoBitmap, bitmapPath)) {
                    saveAndShare(bitmapPath);
                }
            }
        }, new OnTaskResultListener() {
            @Override
            public void onTaskStarted(LoadTask task) {
                pendingTasks.add(task);
            }
        });
    }

    private void saveCollageToFile(final String bitmapPath) {

        final Bitmap[] collageBitmapTemp = new Bitmap[1];
        if (editorType == EditorType.PHOTO_COLLAGE) {
            // The border view is hidden by zeroing its X scale, the page is captured without it,
            // then the border is restored and captured alone.
            savedScaleX = managerCollage.getViewBorder().getScaleX();
            savedScaleY = managerCollage.getViewBorder().getScaleY();
            managerCollage.getViewBorder().setScaleX(0f);
            collageBitmap = AppUtils.captureView(rootCollage);
            managerCollage.getViewBorder().setScaleX(savedScaleX);
            borderBitmap = AppUtils.captureView(managerCollage.getViewBorder());
        }
        CommonUtils.getInstance().showLoading(this);
        CommonUtils.getInstance().runAsyncTask(new LoadCallback() {
            @Override
            public void onLoad() {
                CommonUtils.getInstance().dismissLoadingDialog();
                AppUtils.scanMediaFile(PhotoEditorActivity.this, bitmapPath);
            }

            @Override
            public void onLoadFinished(boolean isCancel) {
                if (editorType == EditorType.PHOTO_COLLAGE) {
                    Matrix matrix = new Matrix();
                    // Scales the border capture back by its saved scale, then by managerCollage's
                    // X scale, and draws it centred on the page capture with the stickers on top.
                    matrix.postScale(savedScaleX, savedScaleY);
                    float percent = managerCollage.getScaleX();
                    borderBitmap = Bitmap.createBitmap(borderBitmap, 0, 0, borderBitmap.getWidth(), borderBitmap.getHeight(), matrix, true);
                    borderBitmap = CommonUtils.getInstance().scaleBitmap(borderBitmap, (int) (borderBitmap.getHeight() * percent), (int) (borderBitmap.getWidth() * percent));
                    Bitmap bmSticker = AppUtils.captureView(stickerView);
                    Canvas canvas = new Canvas(collageBitmap);
                    Paint paint = new Paint();
                    canvas.drawBitmap(borderBitmap, collageBitmap.getWidth() / 2 - borderBitmap.getWidth() / 2, collageBitmap.getHeight() / 2 - borderBitmap.getHeight() / 2, paint);
                    canvas.drawBitmap(bmSticker, 0, 0, paint);
                    collageBitmapTemp[0] = collageBitmap;
                } else {
                    // Frame mode captures the zoom container and rescales it to the frame's pixel
                    // size, so the output matches the frame image.
                    collageBitmap = captureView(layoutZoom);
                    // Without a frame bitmap nothing is rescaled and the saved bitmap stays null.
                    if (frameBitmap != null) {
                        collageBitmapTemp[0] = Bitmap.createScaledBitmap(collageBitmap, frameBitmap.getWidth(), frameBitmap.getHeight(), false);
                    }
                }
                if (ImageUtils.saveAsJpeg(collageBitmapTemp[0], bitmapPath)) {
                    saveAndShare(bitmapPath);
                }
            }
        }, new OnTaskResultListener() {
            @Override
            public void onTaskStarted(LoadTask task) {
                pendingTasks.add(task);
            }
        });
    }

    class StickerTouchListener implements StickerView.OnStickerOperationListener {

        @Override
        public void onStickerDragFinished(Sticker paramItem) {
            Logger.debug(TAG, "onStickerDragFinished: ");
            currentSticker = stickerView.getCurrentSticker();
            setStickerControls(true);
            showMainTools(false);
            if (topTools.isTopShown()) {
                showToolOnTop(false);
            }
        }

        @Override
        public void onStickerTouchedDown(Sticker paramItem) {
            Logger.debug(TAG, "onStickerTouchDown");
            if (!stickerView.isNoneSticker()) {
                Logger.debug(TAG, "SHOW STICKER TOOLS");
                setToolsVisible(true);
                currentSticker = stickerView.getCurrentSticker();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setStickerControls(true);
                }
                showMainTools(false);
                if (topTools.isTopShown()) {
                    showToolOnTop(false);
                }
            }
        }

        @Override
        public void onStickerAdded(Sticker paramItem) {
        }

        @Override
        public void onStickerZoomFinished(Sticker paramItem) {
            currentSticker = stickerView.getCurrentSticker();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setStickerControls(true);
            }
            showMainTools(false);
            if (topTools.isTopShown()) {
                showToolOnTop(false);
            }
        }

        @Override
        public void onStickerDeleted(Sticker paramItem) {
            currentSticker = null;

            if (stickerView.isNoneSticker()) {
                setToolsVisible(false);
                if (topTools.isTopShown()) {
                    showToolOnTop(false);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setStickerControls(false);
                }
            }
        }

        @Override
        public void onStickerFlipped(Sticker paramItem) {
        }

        @Override
        public void onStickerDoubleTapped(Sticker paramItem) {
        }
    }

    class ZoomGestureListener implements ZoomListener {

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onScaleFinished(float scaleFactor) {
            Logger.debug(TAG, "onScaleFinished: " + scaleFactor);
            prevDx = layoutZoom.getPrevDx();
            prevDy = layoutZoom.getPrevDy();
            zoomScale = scaleFactor;
        }

        @Override
        public void onScaleChanged(float scaleFactor) {
            stickerView.setZoomLayoutScale(scaleFactor);
        }

        @Override
        public void onScaleFactorChanged(float scaleFactorX) {
            Logger.debug(TAG, "SCALE FACTOR X: " + scaleFactorX);
        }

        @Override
        public void onTouchDown() {
            Logger.debug(TAG, "onTouchDown");
            if (stickerTools == null) {
                return;
            }
            if (stickerTools.isToolShown()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setStickerControls(false);
                }
            } else {
                showMainTools(true);
            }
        }

    }

    /**
     * Deferred page setup; collages set it to FrameResetTask.
     */
    interface ResetCallback {
        void onReset();
    }

    /**
     * Records the startup task in pendingTasks.
     */
    class ResultCollector implements OnTaskResultListener {

        @Override
        public void onTaskStarted(LoadTask task) {
            pendingTasks.add(task);
        }
    }

    /**
     * Saves with the watermark once the interstitial closes.
     */
    class SaveAfterAdListener implements InterstitialAds.AdClosedListener {

        @Override
        public void onClosed() {
            saveFinalPicture();
        }

    }
}
