/*
 * Runs the overlay picker panel of the photo editor. It binds the panel's views from the
 * activity's window, sizes a strip to 12% of screen height and fills it with numbered thumbnails
 * that Glide fetches. Tapping a thumbnail sends its 1-based number to the activity through
 * IndexListener. setCurrentBitmap stores a preview, which Apply commits into appliedBitmap; Cancel
 * and back restore the committed bitmap or hide the overlay layer. The seek bar maps its 0..100
 * percent to the overlay ImageView's 0..255 alpha, and setPanelVisibility seeds the seek bar when
 * the panel opens.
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
import holi.photo.frame.editor.ui.listener.IndexListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;
import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;

import java.util.Locale;

public class ListFilmy implements SeekBar.OnSeekBarChangeListener, OnTouchActionListener {

    /**
     * Host activity. It receives item taps as the IndexListener, shows or hides the overlay layer
     * for Original, Apply and Cancel, and its window holds every bound view.
     */
    private PhotoEditorActivity activity;

    /**
     * Percent of ScreenMetrics.height given to the thumbnail strip; setupViews turns it into
     * panelHeight.
     */
    private float panelRatio = 12f;
    /**
     * Set once in setupViews. itemHeight equals panelHeight, and the thumbnail views are sized
     * itemWidth by itemHeight once their bitmap arrives.
     */
    private int itemHeight, itemWidth, panelHeight;


    /**
     * Decoded from R.drawable.mylibsutil_bg_null in the constructor; here it is only read back
     * through getOriginalBitmap.
     */
    private Bitmap originalBitmap;
    /**
     * The bitmap being previewed. setCurrentBitmap sets it, Original clears it to null, and Cancel
     * resets it to appliedBitmap.
     */
    private Bitmap currentBitmap;
    /**
     * Last committed bitmap, null until Apply first runs. Whether it is null decides what Cancel
     * and back do and what value the seek bar starts at.
     */
    private Bitmap appliedBitmap;
    @BindView(R.id.bgOriginFilmy)
    ImageView bgOriginFilmy;
    @BindView(R.id.FilmyApply)
    ImageView FilmyApply;
    @BindView(R.id.txtFlimy)
    TextView txtFlimy;
    @BindView(R.id.FilmyCancel)
    ImageView FilmyCancel;
    @BindView(R.id.FilmyOriginal)
    RelativeLayout FilmyOriginal;
    @BindView(R.id.layoutListFilmy)
    RelativeLayout layoutListFilmy;
    @BindView(R.id.listFilmy)
    LinearLayout listFilmy;
    @BindView(R.id.loadingListFilmy)
    ProgressBar loadingListFilmy;


    @BindView(R.id.seekBarAlphaFilmy)
    SeekBar seekBarAlphaFilmy;
    @BindView(R.id.txtAlphaFilmy)
    TextView txtAlphaFilmy;
    @BindView(R.id.txtTitleAlphaFilmy)
    TextView txtTitleAlphaFilmy;

    private IndexListener selectionListener;
    /**
     * The editor's overlay view. The seek bar writes its alpha, and Cancel puts the committed
     * bitmap back into it.
     */
    private ImageView overlayImage;
    /**
     * The task reported by runAsyncTask, kept so cancelLoading can stop the list load.
     */
    private LoadTask loadTask;

    /**
     * The activity's layout must already contain the panel's views, because setupViews binds them
     * from the decor view and starts loading thumbnails straight away.
     */
    public ListFilmy(PhotoEditorActivity activity, ImageView overlayImage) {
        this.activity = activity;
        this.overlayImage = overlayImage;

        originalBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        setSelectionListener(activity);

        setupViews();
    }

    private void setupViews() {

        // Binding has to come before any use of the @BindView fields below; ButterKnife throws if
        // a required id is absent.
        ButterKnife.bind(this, activity.getWindow().getDecorView());


        // Giving the panel a click listener makes it clickable, so taps on its empty area are
        // consumed instead of reaching the editor views beneath it.
        layoutListFilmy.setOnClickListener(new NoOpClickListener());
        // Cancel, Apply and Original all report to onTouchAction, which tells them apart by view
        // id.
        CommonUtils.getInstance().setScaleFeedback(FilmyCancel, this);
        CommonUtils.getInstance().setScaleFeedback(FilmyApply, this);
        CommonUtils.getInstance().setScaleFeedback(FilmyOriginal, this);


        seekBarAlphaFilmy.setOnSeekBarChangeListener(this);

        // Example: a screen 2000 px tall gives 2000 / 100 * 12 = 240 px for the strip.
        panelHeight = (int) (((float) ScreenMetrics.height / 100) * panelRatio);
        listFilmy.getLayoutParams().height = panelHeight;

        itemHeight = panelHeight;
        // Items are 4 wide to 5 tall; a 240 px height gives 240 / 10 * 8 = 192 px width.
        itemWidth = (int) (((float) itemHeight / 10) * 8);
        FilmyOriginal.getLayoutParams().width = itemWidth;
        FilmyOriginal.getLayoutParams().height = itemHeight;


        loadFilterList();
    }

    private void loadFilterList() {
        LindLoadFilterList loadFilterList = new LindLoadFilterList();
        // LoadTaskHolder receives the started task, which is what lets cancelLoading reach it
        // later.
        CommonUtils.getInstance().runAsyncTask(loadFilterList, new LoadTaskHolder());
    }

    /**
     * Only moves the seek bar. The overlay alpha then follows through onProgressChanged, which
     * SeekBar calls when the progress value actually changes.
     */
    private void setAlphaProgress(float opacity) {

        // image alpha (0..255) to seek bar percent (0..100)
        int progress = (int) (opacity / 2.55f);
        Logger.debug("PHOTOOverlay", "PROGRESS: " + progress);

        seekBarAlphaFilmy.setProgress(progress);
    }


    /**
     * Fetches thumbnail number index, counting from 1, and sizes the item's views when the bitmap
     * arrives; until then the item keeps its inflated size.
     */
    private void loadThumbnail(final RelativeLayout frameItem, final int index) {
        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                final ImageView thumbnailView = frameItem.findViewById(R.id.image_frame);
                final ImageView selectedView = frameItem.findViewById(R.id.image_selected);
                final ImageView checkView = frameItem.findViewById(R.id.image_icon_check);
                // Locale.US keeps the formatted index in ASCII digits whatever the device language
                // is.
                String thumbUrl = String.format(Locale.US, AppKeys.domainUrl + AppKeys.filmyOverlayThumbPathFormat, index);

                try {
                    // Glide.with throws IllegalArgumentException for a destroyed activity; the
                    // empty catch then drops this thumbnail without a trace.
                    Glide.with(activity).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // The source is scaled to a square itemHeight on each side and shown
                            // in a view itemWidth wide; with 240 and 192 the view is narrower than
                            // the bitmap.
                            Bitmap bitmapScale = CommonUtils.getInstance().scaleBitmap(resource, itemHeight, itemHeight);
                            thumbnailView.getLayoutParams().width = itemWidth;
                            thumbnailView.getLayoutParams().height = itemHeight;
                            thumbnailView.setImageBitmap(bitmapScale);

                            selectedView.getLayoutParams().width = itemWidth;
                            selectedView.getLayoutParams().height = itemHeight;

                            frameItem.getLayoutParams().width = itemWidth;
                            frameItem.getLayoutParams().height = itemHeight;

                            int checkPercent = 25;
                            // The check icon is a square 25% of item width, for example 192 / 100
                            // * 25 = 48 px, and starts hidden.
                            int checkSize = (int) ((float) itemWidth / 100 * checkPercent);
                            checkView.getLayoutParams().width = checkSize;
                            checkView.getLayoutParams().height = checkSize;
                            checkView.setVisibility(View.GONE);
                        }
                    });
                } catch (IllegalArgumentException e) {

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
            // Fades the spinner out and fades the strip in once the prepared item row is attached.
            loadingListFilmy.setVisibility(View.GONE);
            loadingListFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
            listFilmy.addView(itemsListLayout);
            listFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }

        @Override
        public void onLoadFinished(boolean isCancel) {
            // Builds AppKeys.filmyTotal items; a total of zero or less leaves the row empty.
            int overlayTotal = AppKeys.filmyTotal;
            itemsListLayout = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);

            for (int i = 0; i < overlayTotal; i++) {

                RelativeLayout frameItem = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
                // Items are numbered from 1, matching both the thumbnail URL index and the number
                // the listener receives.
                setItemClickListener(frameItem, i + 1);

                itemsListLayout.addView(frameItem);
                loadThumbnail(frameItem, i + 1);
            }
        }
    }

    private void setItemClickListener(RelativeLayout frameItem, final int selectedIndex) {

        frameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex is captured per item, so each item reports its own number.
                CommonUtils.getInstance().postToMainThread(new SelectItemAction());

            }

            class SelectItemAction implements AnimationCallback {
                @Override
                public void execute() {
                    // The constructor sets selectionListener to the activity.
                    if (selectionListener != null) {

                        selectionListener.onIndexChanged(selectedIndex);
                    }

                }
            }
        });
    }


    private void setSelectionListener(IndexListener listener) {
        selectionListener = listener;
    }

    /**
     * Shared by Cancel and back. With nothing committed the layer is hidden; otherwise the
     * committed bitmap goes back into the overlay and the activity refreshes and shows it. In both
     * cases the panel closes and the top tools return.
     */
    private void revertChanges() {
        if (appliedBitmap == null) {

            activity.showFilmyLayer(false);

        } else {

            currentBitmap = appliedBitmap;
            overlayImage.setImageBitmap(currentBitmap);
            activity.updateFilmyImage();
            activity.showFilmyLayer(true);
        }

        setPanelVisibility(View.GONE);
        activity.getTopTools().setTopVisibility(View.VISIBLE);
    }

    @Override
    public void onTouchAction(View v, MotionEvent e) {
        switch (v.getId()) {
            case R.id.FilmyOriginal:
                // Clears only the preview. appliedBitmap is kept, so a Cancel after this brings
                // the committed overlay back.
                currentBitmap = null;
                activity.showFilmyLayer(false);

                break;
            case R.id.FilmyApply:
                // Commits the preview even when it is null after Original, in which case a later
                // Cancel hides the layer.
                appliedBitmap = currentBitmap;

                setPanelVisibility(View.GONE);
                activity.getTopTools().setTopVisibility(View.VISIBLE);

                break;
            case R.id.FilmyCancel:
                revertChanges();

                break;
        }
    }

    /**
     * Writes the task reported by runAsyncTask into the outer loadTask field.
     */
    class LoadTaskHolder implements OnTaskResultListener {
        @Override
        public void onTaskStarted(LoadTask loadTask) {
            ListFilmy.this.loadTask = loadTask;
        }
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 50 gives alpha (int) 127.5 = 127 and the label "50 %". With no overlay
        // view, neither the alpha nor the label changes.
        if (overlayImage != null) {

            // seek bar percent (0..100) to image alpha (0..255)
            int alpha = (int) (progress * 2.55f);
            Logger.debug("PHOTOOverlay", "ALPHA: " + alpha);
            overlayImage.setImageAlpha(alpha);
            txtAlphaFilmy.setText(progress + " %");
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
     * Returns false while the panel is hidden, leaving the back press to the caller; otherwise it
     * behaves like Cancel and consumes the press.
     */
    public boolean handleBackPress() {
        if (layoutListFilmy.getVisibility() != View.VISIBLE) {
            return false;
        }

        revertChanges();
        return true;
    }

    /**
     * Clearing the field after cancelling makes any further call do nothing.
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
        // Nothing is posted when the panel already has the requested visibility, so a repeated
        // open neither replays the fade nor reseeds the seek bar.
        if (layoutListFilmy != null && layoutListFilmy.getVisibility() != visibility) {
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    layoutListFilmy.setVisibility(visibility);
                    // Only opening is animated and seeds the seek bar. It uses the overlay's
                    // current alpha when a bitmap is committed, otherwise 63.75, which maps to
                    // about 25.
                    if (visibility == View.VISIBLE) {
                        layoutListFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                        if (overlayImage == null) {
                            return;
                        }
                        // without an applied overlay, start at 25% opacity
                        setAlphaProgress(appliedBitmap != null ? overlayImage.getImageAlpha() : 63.75f);
                    }
                }
            });
        }
    }
}
