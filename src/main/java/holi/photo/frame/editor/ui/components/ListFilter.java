/*
 * Runs the filter picker panel of the photo editor. It binds views from the activity's window,
 * sizes a strip to 12% of screen height and fills it with numbered thumbnails loaded by Glide. A
 * tap sends the item's 1-based number to the activity through LevelListener.onLevelChanged.
 * setCurrentBitmap holds a preview that Apply commits into appliedBitmap, and Cancel and back
 * restore that bitmap or hide the filter layer. A seek bar maps 0..100 percent to the overlay
 * view's alpha; hasFilter is raised by rescaleBitmap and lowered by Apply.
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
import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.task.LoadCallback;
import holi.photo.frame.editor.task.LoadTask;
import holi.photo.frame.editor.task.OnTaskResultListener;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.listener.LevelListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;
import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;

import java.util.Locale;

public class ListFilter implements SeekBar.OnSeekBarChangeListener, OnTouchActionListener {

    /**
     * Package-visible host activity. It is the LevelListener for taps, controls the filter layer
     * and supplies the window the views are bound from.
     */
    PhotoEditorActivity activity;

    /**
     * Percent of ScreenMetrics.height used for the thumbnail strip height.
     */
    private float panelRatio = 12f;
    /**
     * Computed once in setupViews; itemHeight equals panelHeight, and itemWidth is 8/10 of it.
     */
    private int itemHeight, itemWidth, panelHeight;


    /**
     * Decoded from R.drawable.mylibsutil_bg_null in the constructor. rescaleBitmap uses it as the
     * source it scales.
     */
    private Bitmap originalBitmap;
    /**
     * Preview bitmap. setCurrentBitmap and rescaleBitmap set it, Original nulls it, and Cancel
     * resets it to appliedBitmap.
     */
    private Bitmap currentBitmap;
    /**
     * Committed bitmap, null until Apply runs. Whether it is null steers revertChanges, the seek
     * bar's starting value and rescaleBitmap.
     */
    private Bitmap appliedBitmap;
    /**
     * False at the start and after Apply. It turns true only when rescaleBitmap runs with a
     * committed bitmap; isFilterEmpty returns its negation.
     */
    private boolean hasFilter = false;

    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;
    @BindView(R.id.filterApply)
    ImageView filterApply;
    @BindView(R.id.txtfilter)
    TextView txtfilter;
    @BindView(R.id.filterCancel)
    ImageView filterCancel;
    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;
    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;
    @BindView(R.id.listFilter)
    LinearLayout listFilter;
    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;


    @BindView(R.id.seekBarAlphaFilter)
    SeekBar seekBarAlphaFilter;
    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;
    @BindView(R.id.txtTitleAlphaFilter)
    TextView txtTitleAlphaFilter;

    private LevelListener selectionListener;
    /**
     * Overlay view whose alpha the seek bar sets and into which Cancel restores the committed
     * bitmap.
     */
    private ImageView overlayImage;
    /**
     * Package-visible task handle, stored by LoadTaskHolder and released by cancelLoading.
     */
    LoadTask loadTask;

    /**
     * The activity must already show the panel layout, since setupViews binds from its decor view
     * and starts the thumbnail load at once.
     */
    public ListFilter(PhotoEditorActivity activity, ImageView overlayImage) {
        this.activity = activity;
        this.overlayImage = overlayImage;

        originalBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        setSelectionListener(activity);

        setupViews();
    }

    private void setupViews() {

        // Binding must run before any @BindView field is read; ButterKnife throws if a required id
        // cannot be found.
        ButterKnife.bind(this, activity.getWindow().getDecorView());


        // The listener makes the panel clickable, so touches on its background stop at the panel.
        layoutListFilter.setOnClickListener(new NoOpClickListener());
        // All three controls report to onTouchAction, which tells them apart by view id.
        CommonUtils.getInstance().setScaleFeedback(filterCancel, this);
        CommonUtils.getInstance().setScaleFeedback(filterApply, this);
        CommonUtils.getInstance().setScaleFeedback(filterOriginal, this);


        seekBarAlphaFilter.setOnSeekBarChangeListener(this);

        // Example: a screen 1600 px tall gives 1600 / 100 * 12 = 192 px.
        panelHeight = (int) (((float) ScreenMetrics.height / 100) * panelRatio);
        listFilter.getLayoutParams().height = panelHeight;

        itemHeight = panelHeight;
        // A 192 px height gives 192 / 10 * 8 = 153.6, truncated to 153 px wide.
        itemWidth = (int) (((float) itemHeight / 10) * 8);
        filterOriginal.getLayoutParams().width = itemWidth;
        filterOriginal.getLayoutParams().height = itemHeight;


        loadFilterList();
    }

    private void loadFilterList() {
        LindLoadFilterList loadFilterList = new LindLoadFilterList();
        // LoadTaskHolder stores the started task so cancelLoading can stop it.
        CommonUtils.getInstance().runAsyncTask(loadFilterList, new LoadTaskHolder());
    }

    /**
     * Moves only the seek bar; the overlay alpha changes through onProgressChanged when the
     * progress value differs.
     */
    private void setAlphaProgress(float opacity) {

        // image alpha (0..255) to seek bar percent (0..100)
        int progress = (int) (opacity / 2.55f);
        Logger.debug("PHOTOFILTER", "PROGRESS: " + progress);

        seekBarAlphaFilter.setProgress(progress);
    }


     /**
      * Package-visible. Loads thumbnail number index and, on arrival, sizes the item and its inner
      * views; until then the item keeps its inflated size.
      */
     void loadThumbnail(final RelativeLayout frameItem, final int index) {
        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                final ImageView thumbnailView = frameItem.findViewById(R.id.image_frame);
                final ImageView selectedView = frameItem.findViewById(R.id.image_selected);
                final ImageView checkView = frameItem.findViewById(R.id.image_icon_check);
                // Locale.US keeps the index formatted in ASCII digits on every device language.
                String thumbUrl = String.format(Locale.US, AppKeys.domainUrl + AppKeys.filterThumbPathFormat, index);
                // Logs each thumbnail URL at error level through AppLog.
                AppLog.error("TAG", "doWork: " + thumbUrl);

                try {
                    // Glide.with throws IllegalArgumentException for a destroyed activity; the
                    // catch below handles that case for this item only.
                    Glide.with(activity).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // The bitmap is squared to itemHeight and shown in a view itemWidth
                            // wide, for example a 192 px square in a 153 px wide view.
                            Bitmap bitmapScale = CommonUtils.getInstance().scaleBitmap(resource, itemHeight, itemHeight);
                            thumbnailView.getLayoutParams().width = itemWidth;
                            thumbnailView.getLayoutParams().height = itemHeight;
                            thumbnailView.setImageBitmap(bitmapScale);

                            selectedView.getLayoutParams().width = itemWidth;
                            selectedView.getLayoutParams().height = itemHeight;

                            frameItem.getLayoutParams().width = itemWidth;
                            frameItem.getLayoutParams().height = itemHeight;

                            int checkPercent = 25;
                            // The check icon is 25% of the item width, for example 153 / 100 * 25
                            // = 38 px, and starts hidden.
                            int checkSize = (int) ((float) itemWidth / 100 * checkPercent);
                            checkView.getLayoutParams().width = checkSize;
                            checkView.getLayoutParams().height = checkSize;
                            checkView.setVisibility(View.GONE);
                        }
                    });
                } catch (IllegalArgumentException e) {
                    // The failure is printed to standard output, and the item stays without an
                    // image or sizing.
                    System.out.println(e);

                }


            }
        });
    }

    /**
     * onLoadFinished fills a detached layout and onLoad attaches it. onLoad relies on
     * onLoadFinished having run first.
     */
    class LindLoadFilterList implements LoadCallback {

        LinearLayout itemsListLayout;

        @Override
        public void onLoad() {
            // Replaces the spinner with a fade-out and fades the filter strip in once the prepared
            // row is attached.
            loadingListFilter.setVisibility(View.GONE);
            loadingListFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
            listFilter.addView(itemsListLayout);
            listFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }

        @Override
        public void onLoadFinished(boolean isCancel) {
            // Builds AppKeys.filterTotal items; a total of zero or less gives an empty row.
            int filterTotal = AppKeys.filterTotal;
            itemsListLayout = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);

            for (int i = 0; i < filterTotal; i++) {

                RelativeLayout frameItem = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
                // Numbering starts at 1, the same number used in the thumbnail URL and passed to
                // onLevelChanged.
                setItemClickListener(frameItem, i + 1);

                itemsListLayout.addView(frameItem);
                loadThumbnail(frameItem, i + 1);
            }
        }
    }

    /**
     * Package-visible. Each item's listener captures its own selectedIndex.
     */
    void setItemClickListener(RelativeLayout frameItem, final int selectedIndex) {

        frameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getInstance().postToMainThread(new SelectItemAction());

            }

            class SelectItemAction implements AnimationCallback {
                @Override
                public void execute() {
                    // The constructor sets selectionListener to the activity.
                    if (selectionListener != null) {

                        selectionListener.onLevelChanged(selectedIndex);
                    }

                }
            }
        });
    }


    private void setSelectionListener(LevelListener listener) {
        selectionListener = listener;
    }

    /**
     * Used by Cancel and back. Without a committed bitmap the filter layer is hidden; with one, it
     * is restored into the overlay and the activity refreshes and shows the layer. The panel then
     * closes and the top tools come back.
     */
    private void revertChanges() {
        if (appliedBitmap == null) {

            activity.showFilterLayer(false);

        } else {

            currentBitmap = appliedBitmap;
            overlayImage.setImageBitmap(currentBitmap);
            activity.updateFilterImage();
            activity.showFilterLayer(true);
        }

        setPanelVisibility(View.GONE);
        activity.getTopTools().setTopVisibility(View.VISIBLE);
    }

    @Override
    public void onTouchAction(View v, MotionEvent e) {
        switch (v.getId()) {
            case R.id.filterOriginal:
                // Only the preview is cleared. appliedBitmap stays, so Cancel afterwards restores
                // the committed filter.
                currentBitmap = null;
                activity.showFilterLayer(false);

                break;
            case R.id.filterApply:
                // Lowers hasFilter, so isFilterEmpty reports true until rescaleBitmap runs again.
                // The commit may be null after Original.
                hasFilter = false;
                appliedBitmap = currentBitmap;

                setPanelVisibility(View.GONE);
                activity.getTopTools().setTopVisibility(View.VISIBLE);

                break;
            case R.id.filterCancel:
                revertChanges();

                break;
        }
    }

    /**
     * Puts the task reported by runAsyncTask into ListFilter's loadTask field.
     */
    class LoadTaskHolder implements OnTaskResultListener {
        @Override
        public void onTaskStarted(LoadTask loadTask) {
            ListFilter.this.loadTask = loadTask;
        }
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    /**
     * True unless rescaleBitmap has run since the last Apply.
     */
    public boolean isFilterEmpty() {
        return !hasFilter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 40 gives alpha (int) 102.0 = 102 and the label "40 %". Nothing changes
        // when there is no overlay view.
        if (overlayImage != null) {

            // seek bar percent (0..100) to image alpha (0..255)
            int alpha = (int) (progress * 2.55f);
            Logger.debug("PHOTOFILTER", "ALPHA: " + alpha);

            overlayImage.setImageAlpha(alpha);
            txtAlphaFilter.setText(progress + " %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }


    /**
     * Returns false while the panel is not visible, so the caller handles back; otherwise it
     * reverts like Cancel and consumes the press.
     */
    public boolean handleBackPress() {
        if (layoutListFilter.getVisibility() != View.VISIBLE) {
            return false;
        }

        revertChanges();
        return true;
    }

    /**
     * Nulling the field after cancelling makes repeated calls harmless no-ops.
     */
    public void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


    public void setCurrentBitmap(Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
    }

    public void setPanelVisibility(int visibility) {
        // Nothing is posted when the visibility already matches, so a repeated open does not
        // replay the fade or reset the seek bar.
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    layoutListFilter.setVisibility(visibility);
                    // Opening fades the panel in and seeds the seek bar from the overlay's alpha
                    // when a filter is committed, otherwise from 63.75.
                    if (visibility == View.VISIBLE) {
                        layoutListFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                        if (overlayImage == null) {
                            return;
                        }
                        // without an applied filter, start at 25% opacity
                        setAlphaProgress(appliedBitmap != null ? overlayImage.getImageAlpha() : 63.75f);
                    }
                }
            });
        }
    }

    // replaces the applied filter with the blank bitmap at the same size
    public void rescaleBitmap() {
        // Needs a committed bitmap; otherwise nothing changes and hasFilter keeps its value.
        // Example: a committed 1080x1350 bitmap leads to originalBitmap scaled to 1080x1350 with
        // filtering, and currentBitmap and appliedBitmap both point to that new bitmap.
        if (appliedBitmap != null) {
            currentBitmap = Bitmap.createScaledBitmap(originalBitmap, appliedBitmap.getWidth(), appliedBitmap.getHeight(), true);
            appliedBitmap = currentBitmap;
            hasFilter = true;
        }
    }

}
