/*
 * Drives the overlay picker panel of the photo editor. It binds its views from the activity
 * window, sizes the thumbnail strip from the screen width, and fills the strip through a load
 * task, with one clickable item per overlay whose selection goes to the activity. Three bitmaps
 * hold the state: previewBitmap is the overlay being tried, appliedBitmap is what Apply last
 * committed, and defaultBitmap is a bundled placeholder. Apply copies preview to applied, Cancel
 * and dismissIfShowing restore the applied overlay, and Original clears the preview. The seek bar
 * maps 0–100 percent onto the preview view's 0–255 image alpha.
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

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.task.LoadCallback;
import holi.photo.frame.editor.task.LoadTask;
import holi.photo.frame.editor.task.OnTaskResultListener;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.listener.ItemSelectionListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;

import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;

public class ListOverlay implements SeekBar.OnSeekBarChangeListener, OnTouchActionListener {

  int overlayHeight;
  int itemHeight;
  int itemWidth; // this used for frame at overlay
  /**
   * Percent of the screen width used as the strip height. On a 1080-pixel-wide screen the strip is
   * (int)(1080/100*12) = 129 pixels high and each item is (int)(129/10*8) = 103 pixels wide.
   */
  float sizeFactor = 12;
  PhotoEditorActivity activity;
  /**
   * Set by TaskRegistrar when the load starts, and cancelled and cleared by cancelLoading.
   */
  LoadTask loadTask;
  ItemSelectionListener listener;
  Bitmap defaultBitmap, previewBitmap, appliedBitmap;

  @BindView(R.id.OverlayApply)
  ImageView overlayApply;
  @BindView(R.id.OverlayCancel)
  ImageView overlayCancel;
  @BindView(R.id.bgOriginOverlay)
  ImageView bgOriginOverlay;
  @BindView(R.id.OverlayOriginal)
  RelativeLayout overlayOriginal;
  @BindView(R.id.layoutListOverlay)
  RelativeLayout layoutListOverlay;
  @BindView(R.id.listOverlay)
  LinearLayout listOverlay;
  @BindView(R.id.txtTitleAlphaOverlay)
  TextView txtTitleAlphaOverlay;
  @BindView(R.id.txtoverlay)
  TextView txtoverlay;
  @BindView(R.id.txtAlphaOverlay)
  TextView txtAlphaOverlay;
  @BindView(R.id.loadingListOverlay)
  ProgressBar loadingListOverlay;
  @BindView(R.id.seekBarAlphaOverlay)
  SeekBar seekBarAlphaOverlay;

  ImageView previewView;

  /**
   * The activity must already have its content view, because setupViews binds every field from its
   * window's decor view and throws if a view is absent.
   */
  public ListOverlay(PhotoEditorActivity activity, ImageView previewView) {
    this.activity = activity;
    this.previewView = previewView;
    defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
    setListener(activity);
    setupViews();
  }

  /**
   * Setting it on the panel root makes the panel clickable, so taps on its empty area are consumed
   * there instead of reaching the views beneath it.
   */
  class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
  }

  /**
   * container is built in onLoadFinished and added to the strip in onLoad, which also swaps the
   * spinner for the list with fade animations.
   */
  class OverlayShowCallback implements LoadCallback {

    LinearLayout container;

    @Override
    public void onLoad() {
      loadingListOverlay.setVisibility(View.GONE);
      loadingListOverlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
      listOverlay.addView(container);
      listOverlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
    }

    /**
     * Inflates one item per overlay, numbered from 1 to AppKeys.overlayTotal. Each item gets a
     * click handler and a thumbnail load posted to the main thread.
     */
    public void onLoadFinished(boolean isCancel) {
      final int overlayTotal = AppKeys.overlayTotal;
      container = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);
      
      // count+1 makes the numbers 1-based: an overlayTotal of 3 gives items 1, 2 and 3, and the
      // same number goes into both the URL and the selection callback.
      for(int count=0 ; count<overlayTotal ; count++) {
        RelativeLayout layout = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
        setItemClickListener(layout, count+1);
        container.addView(layout);
        loadThumbnail(layout, count+1);
      }
    }
  }

  class TaskRegistrar implements OnTaskResultListener {

    @Override
    public void onTaskStarted(LoadTask task) {
      loadTask = task;
    }
  }

  /**
   * Shared by Cancel and dismissIfShowing. It puts the last applied overlay back into the preview
   * and shows the layer, or hides the layer when nothing was applied, then closes the panel and
   * restores the top tools.
   */
  private void revertToApplied() {
    if (appliedBitmap == null) {
      activity.showOverlayLayer(false);
    } else {
      previewBitmap = appliedBitmap;
      previewView.setImageBitmap(appliedBitmap);
      activity.updateOverlayImage();
      activity.showOverlayLayer(true);
    }
    setOverlayVisibility(View.GONE);
    activity.getTopTools().setTopVisibility(View.VISIBLE);
  }

  private void setupViews() {
    ButterKnife.bind(this, activity.getWindow().getDecorView());
    layoutListOverlay.setOnClickListener(new EmptyClickListener());
    CommonUtils.getInstance().setScaleFeedback(overlayCancel, this);
    CommonUtils.getInstance().setScaleFeedback(overlayApply, this);
    CommonUtils.getInstance().setScaleFeedback(overlayOriginal, this);
    seekBarAlphaOverlay.setOnSeekBarChangeListener(this);
    
    overlayHeight = (int) (ScreenMetrics.width / 100.0F * sizeFactor);
    listOverlay.getLayoutParams().height = overlayHeight;
    itemHeight = overlayHeight;
    itemWidth = (int) (overlayHeight / 10.0F * 8.0F);
    overlayOriginal.getLayoutParams().width = itemWidth;
    overlayOriginal.getLayoutParams().height = itemHeight;
    loadFrames();
  }

  private void loadFrames() {
    CommonUtils.getInstance().runAsyncTask(new OverlayShowCallback(), new TaskRegistrar());
  }

  private void setAlphaProgress(float alpha) {
    // Converts 0–255 alpha to 0–100 percent: 63.75 becomes 25. When the value changes, setProgress
    // calls onProgressChanged, which writes an alpha back to the preview view.
    int progress = (int) (alpha / 2.55F);
    Logger.debug("PHOTOOverlay", "PROGRESS: " + progress);
    seekBarAlphaOverlay.setProgress(progress);
  }

  private void setListener(ItemSelectionListener listener) {
    this.listener = listener;
  }

  /**
   * Only the three views given scale feedback in setupViews reach this method, and other ids fall
   * through with no effect.
   */
  @Override
  public void onTouchAction(View view, MotionEvent event) {
    switch (view.getId()) {
      case R.id.OverlayApply:
      // Commits the preview, which may be null after Original. In that case a later Cancel hides
      // the layer instead of restoring an overlay.
      appliedBitmap = previewBitmap;
        setOverlayVisibility(View.GONE);
        activity.getTopTools().setTopVisibility(View.VISIBLE);
        return;
      case R.id.OverlayCancel:
        revertToApplied();
        return;
      case R.id.OverlayOriginal:
        // The panel stays open and appliedBitmap is kept, so Cancel can still bring back the
        // committed overlay.
        previewBitmap = null;
        activity.showOverlayLayer(false);
        return;
    }
  }

  void loadThumbnail(RelativeLayout layout, int index) {
    CommonUtils.getInstance().postToMainThread(new FrameThumbLoader(this,layout, index));
  }
  
  public Bitmap getDefaultBitmap() {
    return defaultBitmap;
  }

  
  public Bitmap getPreviewBitmap() {
    return previewBitmap;
  }



  /**
   * Returns false and changes nothing when the panel is not visible. Otherwise it behaves like
   * Cancel and returns true.
   */
  public boolean dismissIfShowing() {
    if (layoutListOverlay.getVisibility() != View.VISIBLE) {
      return false;
    }

    revertToApplied();
    return true;
  }

  public void cancelLoading() {
    // Clearing the field turns a second call into a no-op.
    if (loadTask != null) {
      loadTask.cancel(true);
      loadTask = null;
    }
  }

  public void setPreviewBitmap(Bitmap previewBitmap) {
    this.previewBitmap = previewBitmap;
  }

  void setItemClickListener(RelativeLayout layout, int index) {
    layout.setOnClickListener(new ItemClickHandler(this,index));
  }

  public void setOverlayVisibility(final int visibility) {
    // Skips the change when the views are not bound or the panel already has this visibility. The
    // change itself runs on the main thread.
    if (layoutListOverlay != null && layoutListOverlay.getVisibility() != visibility) {
      CommonUtils.getInstance().postToMainThread(new AnimationCallback(){

          @Override
          public void execute() {
            layoutListOverlay.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
              layoutListOverlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
              if(previewView == null) {
                return;
              }
              // The seek bar resumes from the preview's current alpha once something has been
              // applied, and otherwise from 63.75, which is 25 percent.
              setAlphaProgress(appliedBitmap != null ? previewView.getImageAlpha() : 63.75F);
            }
          }
        });
    }
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (previewView == null) {
      return;
    }
    // 25 percent gives (int)(25*2.55F) = 63, so a 25-percent round trip lands on alpha 63.
    int alpha = (int) (progress * 2.55F);
    Logger.debug("PHOTOOverlay", "ALPHA: " + alpha);
    previewView.setImageAlpha(alpha);
    txtAlphaOverlay.setText(progress + " %");
  }



  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
