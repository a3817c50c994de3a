/*
 * Drives the scratch overlay panel: it sizes and fills a horizontal row of numbered scratch
 * thumbnails loaded with Glide from a URL, passes a tapped item's number to the activity, and maps
 * the seek bar's 0–100 percent onto the preview image's 0–255 alpha. Construction binds the views,
 * computes item sizes from the screen height and starts a background task that builds the row; the
 * task's handle is kept so cancelLoading can stop it. Three bitmaps are tracked: the bundled
 * placeholder, the current result, and the last applied result, which cancel and back restore.
 * View changes are posted to the main thread.
 */
package holi.photo.frame.editor.ui.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.task.LoadCallback;
import holi.photo.frame.editor.task.LoadTask;
import holi.photo.frame.editor.task.OnTaskResultListener;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.listener.ProgressListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;

import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;

import java.util.Locale;

/**
 * Scratch overlay panel. It shows a row of scratch thumbnails and a seek bar that sets the preview
 * image's alpha. Apply, cancel and original are handled in onTouchAction, not by click listeners.
 */
public class ListScratch implements SeekBar.OnSeekBarChangeListener, OnTouchActionListener {

    @BindView(R.id.bgOriginScratch)
    ImageView bgOriginScratch;
    @BindView(R.id.ScratchApply)
    ImageView scratchApply;
    @BindView(R.id.txtscratches)
    TextView txtscratches;
    @BindView(R.id.ScratchCancel)
    ImageView scratchCancel;
    @BindView(R.id.ScratchOriginal)
    RelativeLayout scratchOriginal;
    @BindView(R.id.layoutListScratch)
    RelativeLayout layoutListScratch;
    @BindView(R.id.listScratch)
    LinearLayout listScratch;
    @BindView(R.id.loadingListScratch)
    ProgressBar loadingListScratch;
    @BindView(R.id.seekBarAlphaScratch)
    SeekBar seekBarAlphaScratch;
    @BindView(R.id.txtAlphaScratch)
    TextView txtAlphaScratch;
    @BindView(R.id.txtTitleAlphaScratch)
    TextView txtTitleAlphaScratch;

    /**
     * Host activity; it also receives item taps as the ProgressListener and owns the scratch layer
     * and the top tool bar.
     */
    private PhotoEditorActivity activity;
    /**
     * defaultBitmap is the bundled placeholder decoded once; resultBitmap is the scratch currently
     * shown, or null for none; pendingBitmap is the result last confirmed with apply and the state
     * that cancel returns to.
     */
    private Bitmap defaultBitmap, resultBitmap, pendingBitmap;
    private ProgressListener filterCallback;
    /**
     * Image whose alpha the seek bar controls and where cancel puts the applied bitmap back.
     */
    private ImageView previewImage;

    public ListScratch(PhotoEditorActivity mainActivity, ImageView imgView) {
        activity = mainActivity;
        previewImage = imgView;
        defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        setFilterCallback(mainActivity);
        // Must come last: initViews binds the fields and starts loading, and item taps use the
        // callback set just above.
        initViews();
    }

    /**
     * Does nothing on click, but setting it makes the panel clickable, so taps on its background
     * are consumed instead of reaching the views behind it.
     */
    class ScratchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Row height as a percent of screen height.
     */
    private float sizeRatio = 12f;
    private int baseHeight;
    /**
     * Computed once in initViews before the row is loaded; every thumbnail item is sized from
     * these.
     */
    private int itemHeight, itemWidth;


    /**
     * Loads the thumbnail for the 1-based item index into the item's frame view and resizes the
     * item to itemWidth × itemHeight once the bitmap arrives; the check icon is sized and hidden
     * at that point too.
     */
    private void loadFilterThumbnail(final RelativeLayout layout, final int index) {
        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {

                final ImageView frameView = layout.findViewById(R.id.image_frame);
                final ImageView selectedView = layout.findViewById(R.id.image_selected);
                final ImageView iconCheck = layout.findViewById(R.id.image_icon_check);

                // The index is formatted with Locale.US so the digits in the path do not depend on
                // the device locale.
                String thumbUrl = String.format(Locale.US,
                        AppKeys.domainUrl + AppKeys.scratchesThumbPathFormat, index);

                try {
                    // Loads at original size and scales afterwards; an IllegalArgumentException
                    // from this call is dropped, leaving that item without a thumbnail.
                    Glide.with(activity)
                            .asBitmap()
                            .load(thumbUrl)
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap resource,
                                                            Transition<? super Bitmap> transition) {

                                    // Scale lại bitmap
                                    Bitmap scaled = CommonUtils.getInstance()
                                            .scaleBitmap(resource, itemHeight, itemHeight);

                                    // Set layout size từ biến đã tính trước
                                    frameView.getLayoutParams().width = itemWidth;
                                    frameView.getLayoutParams().height = itemHeight;
                                    frameView.setImageBitmap(scaled);

                                    selectedView.getLayoutParams().width = itemWidth;
                                    selectedView.getLayoutParams().height = itemHeight;
                                    layout.getLayoutParams().width = itemWidth;
                                    layout.getLayoutParams().height = itemHeight;

                                    // The check icon is a quarter of the item width; with
                                    // itemWidth 184 it is 46 px square.
                                    int size = (int) (itemWidth / 100f * 25f);
                                    iconCheck.getLayoutParams().width = size;
                                    iconCheck.getLayoutParams().height = size;
                                    iconCheck.setVisibility(View.GONE);
                                }
                            });
                } catch (IllegalArgumentException ignored) {
                }
            }
        });
    }

    private void initViews() {
        // Binding comes first, since everything after reads the bound fields.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        layoutListScratch.setOnClickListener(new ScratchClickListener());
        CommonUtils.getInstance().setScaleFeedback(scratchCancel, this);
        CommonUtils.getInstance().setScaleFeedback(scratchApply, this);
        CommonUtils.getInstance().setScaleFeedback(scratchOriginal, this);

        seekBarAlphaScratch.setOnSeekBarChangeListener(this);

        // Example: a 1920 px tall screen gives 1920 / 100 × 12 = 230.4, truncated to 230.
        baseHeight = (int) (ScreenMetrics.height / 100f * sizeRatio);


        // Update listScratch height
        listScratch.getLayoutParams().height = baseHeight;
        itemHeight = baseHeight;
        // Items are 4:5 wide to tall; for height 230, 230 / 10 × 8 = 184.
        itemWidth = (int) (itemHeight / 10f * 8f);
        scratchOriginal.getLayoutParams().width = itemWidth;
        scratchOriginal.getLayoutParams().height = itemHeight;

        // Started only after itemWidth and itemHeight are set, since the thumbnail callbacks read
        // them.
        loadFilterList();
    }

    /**
     * Receives the running task when the async load starts, so cancelLoading can stop it.
     */
    class TaskLoadedCallback implements OnTaskResultListener {
        @Override
        public void onTaskStarted(LoadTask result) {
            loadTask = result;
        }
    }

    private LoadTask loadTask;

    private void loadFilterList() {
        // Reload Filter Rows
        CommonUtils.getInstance().runAsyncTask(new FilterRowLoader(), new TaskLoadedCallback());
    }

    /**
     * onLoadFinished fills a detached row with items 1..scratchTotal. onLoad attaches the row
     * and swaps the spinner for it. If scratchTotal is 0, an empty row is added.
     */
    class FilterRowLoader implements LoadCallback {
        /**
         * Built in onLoadFinished and attached in onLoad, so onLoad relies on onLoadFinished
         * having run first.
         */
        LinearLayout filterRow;

        @Override
        public void onLoadFinished(boolean isCancel) {
            int filterTotal = AppKeys.scratchTotal;

            // load layout linearlayout con.
            filterRow = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < filterTotal; i++) {
                RelativeLayout rlFrame = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
                // Items are numbered from 1; the same number goes to the tap callback and the
                // thumbnail URL.
                bindFilterClick(rlFrame, i + 1);
                filterRow.addView(rlFrame);
                loadFilterThumbnail(rlFrame, i + 1);
            }
        }

        @Override
        public void onLoad() {
            loadingListScratch.setVisibility(View.GONE);
            loadingListScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
            listScratch.addView(filterRow);
            listScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }
    }

    /**
     * If nothing was applied, the scratch view is turned off. Otherwise the last applied bitmap
     * becomes the result again and is shown.
     */
    private void cancelScratch() {
        if (pendingBitmap == null) {
            resultBitmap = null;
            activity.showScratchLayer(false);
        } else {
            resultBitmap = pendingBitmap;
            previewImage.setImageBitmap(pendingBitmap);
            activity.updateScratchImage();
            activity.showScratchLayer(true);
        }
        // Both branches close the panel and bring the top tool bar back.
        setVisibilityAnimated(View.GONE);
        activity.getTopTools().setTopVisibility(View.VISIBLE);
    }

    /**
     * Converts an alpha in 0–255 to a seek bar percent, truncating: 255 gives 100 and 63.75 gives
     * 25. Setting the progress fires onProgressChanged when the value changes, which applies the
     * alpha to the preview and updates the label.
     */
    private void setAlphaProgress(float alpha) {

        // 255 = 100%

        int progress = (int) (alpha / 2.55f);
        Logger.debug("PHOTOOverlay", "PROGRESS: " + progress);

        seekBarAlphaScratch.setProgress(progress);

    }

    /**
     * A tap posts to the main thread and passes the item's 1-based number to filterCallback;
     * nothing happens if no callback is set.
     */
    private void bindFilterClick(RelativeLayout frameLayout, final int index) {

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getInstance().postToMainThread(new FilterClickAction());
            }

            class FilterClickAction implements AnimationCallback {
                @Override
                public void execute() {
                    if (filterCallback != null) {
                        filterCallback.onProgressChanged(index);
                    }
                }
            }
        });
    }

    private void setFilterCallback(ProgressListener callback) {
        filterCallback = callback;

    }

    @Override
    public void onTouchAction(View v, MotionEvent motionEvent) {
        switch (v.getId()) {
            case R.id.ScratchApply:
                // Apply commits the current result as the state that cancel and back restore, then
                // closes the panel.
                pendingBitmap = resultBitmap;
                setVisibilityAnimated(View.GONE);
                activity.getTopTools().setTopVisibility(View.VISIBLE);

                return;
            case R.id.ScratchCancel:

                cancelScratch();

                return;
            case R.id.ScratchOriginal:
                // Original clears the result and hides the scratch layer but leaves the panel
                // open; pendingBitmap is kept, so cancel can still bring the applied bitmap back.
                resultBitmap = null;
                activity.showScratchLayer(false);
                return;
            default:
                return;
        }
    }

    /**
     * Returns the same placeholder instance decoded in the constructor.
     */
    public Bitmap getOriginalBitmap() {
        return defaultBitmap;
    }

    /**
     * Null when no scratch is shown, for example after original or after a cancel with nothing
     * applied.
     */
    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    /**
     * Maps 0–100 percent to 0–255 alpha, truncating: 50 gives 127.5, applied as 127, and the label
     * reads 50 %. Nothing happens while there is no preview image.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (previewImage != null) {

            // 100% = 255, 0% - 0

            int alpha = (int) (progress * 2.55f);
            Logger.debug("PHOTOOverlay", "ALPHA: " + alpha);
            previewImage.setImageAlpha(alpha);
            txtAlphaScratch.setText(progress+" %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Returns false when the panel is not showing, so the caller can handle back itself; otherwise
     * back acts like cancel.
     */
    public boolean handleBack() {
        if (layoutListScratch.getVisibility() != View.VISIBLE) {
            return false;
        }
        cancelScratch();
        return true;
    }

    /**
     * Cancels the background row load, interrupting it if it is running, and drops the handle;
     * does nothing when no task was recorded.
     */
    public void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Sets the current result without touching pendingBitmap, so cancel still returns to the last
     * applied bitmap.
     */
    public void setResultBitmap(Bitmap result) {
        resultBitmap = result;
    }

    /**
     * Returns at once if the panel is unbound or already in the requested state; otherwise the
     * change is posted to the main thread.
     */
    public void setVisibilityAnimated(final int state) {
        if (layoutListScratch == null) {
            return;
        }

        if (layoutListScratch.getVisibility() == state) {
            return;
        }

        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                layoutListScratch.setVisibility(state);

                // On opening, the seek bar is synced: after an apply it reflects the preview's
                // current alpha, otherwise it resets to 255 × 0.25 = 63.75, which becomes 25 %.
                if (state == View.VISIBLE) {
                    layoutListScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                    if (previewImage != null) {
                        if (pendingBitmap != null) {
                            setAlphaProgress(previewImage.getImageAlpha());
                        } else {
                            setAlphaProgress(255f * 0.25f);
                        }
                    } else {
                        return;
                    }
                }
            }
        });

    }
}
