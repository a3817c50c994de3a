/*
 * Drives the frame picker panel of the photo editor. The constructor binds the panel's views,
 * derives a thumbnail width from the screen width and fills a horizontal RecyclerView with a
 * ListFrameAdapter. For each numbered frame the adapter builds the remote and local paths and
 * attaches a FrameThumbClickListener. That listener and FrameDownloadCallback share the adapter's
 * downloading flag and selection callback. Showing and hiding go through setListVisibility, which
 * posts the change to the main thread and fades the panel in when it becomes visible; apply and
 * cancel both close the panel and bring back the top tools.
 */
package holi.photo.frame.editor.ui.components;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.ui.helper.CommonUtils;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.listener.FrameSelectListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class ListFrame implements OnTouchActionListener {
    private PhotoEditorActivity activity;
    @BindView(R.id.txtframe)
    TextView txtframe;
    @BindView(R.id.frameApply)
    ImageView frameApply;
    @BindView(R.id.frameCancel)
    ImageView frameCancel;
    @BindView(R.id.layoutBottomListFrame)
    LinearLayout layoutBottomListFrame;
    @BindView(R.id.layoutListFrame)
    RelativeLayout layoutListFrame;
    @BindView(R.id.loadingListFrame)
    ProgressBar loadingListFrame;
    @BindView(R.id.horizontal_recycler_view)
    RecyclerView recyclerViewListFrame;
    private float sizePercent = 12.0f;
    private int thumbWidth;
    /**
     * Set to the activity itself in the constructor and handed on to the adapter, which reports
     * item selections to it.
     */
    private FrameSelectListener callback;

    /**
     * folderName is used as the remote folder name and countText as the item count text, which
     * must be empty or a decimal integer.
     */
    public ListFrame(PhotoEditorActivity activity, View view, List<FrameItem> list, String folderName, String countText) {
        this.activity = activity;
        this.callback = activity;
        // initViews must run first: it binds recyclerViewListFrame and computes thumbWidth, and
        // the next two lines use both.
        initViews(view);
        this.recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerViewListFrame.setAdapter(new ListFrameAdapter(activity, list, this.thumbWidth, this.callback, folderName, countText));
    }

    private void initViews(View view) {
        // Fills every @BindView field through ListFrame_ViewBinding, so a missing view id fails
        // here rather than at first use.
        ButterKnife.bind(this, view);
        // Setting any click listener makes the bar clickable, so taps on it stop there;
        // ListFrameClickListener does nothing with them.
        this.layoutBottomListFrame.setOnClickListener(new ListFrameClickListener());
        // Both buttons report their touches to onTouchAction, with this object as the listener.
        CommonUtils.getInstance().setScaleFeedback(this.frameCancel, this);
        CommonUtils.getInstance().setScaleFeedback(this.frameApply, this);
        // Thumbnail width is 12% of the screen width; a 1080 px screen gives 1080 / 100 * 12 =
        // 129.6, cast down to 129.
        this.thumbWidth = (int) ((((float) ScreenMetrics.width) / 100.0f) * this.sizePercent);
    }

    /**
     * Hides the list through setListVisibility, which posts the change to the main thread, and
     * shows the activity's top tools again.
     */
    private void closeFrames() {
        setListVisibility(View.GONE);
        this.activity.getTopTools().setTopVisibility(View.VISIBLE);
    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent) {
        // Apply and cancel behave the same here: both only close the panel, and any other view is
        // ignored.
        switch (view.getId()) {
            case R.id.frameApply:
            case R.id.frameCancel:
                closeFrames();
                return;
            default:
                return;
        }
    }

    /**
     * Returns true only when the panel was visible and a close was requested, so a caller can tell
     * whether anything was closed.
     */
    public boolean closeIfShowing() {
        if (this.layoutListFrame.getVisibility() != View.VISIBLE) {
            return false;
        }
        closeFrames();
        return true;
    }

    // Sizes the item header to the frame's aspect ratio; unknown ratios get 100x80 dp.
    static void applyAspectRatio(String aspectRatio, ListFrameAdapter.FrameViewHolder holder, Activity activity) {
        // Width is always 100 dp and height is 100 dp scaled by the second number over the first,
        // rounded to a whole dp; for example "16:9" gives 100 x 56 dp and "9:16" gives 100 x 178
        // dp. The string must match exactly, so "16:9 " falls to the default, and a null string
        // throws in the switch.
        int width;
        int height;
        switch (aspectRatio) {
            case "1:1":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 100);
                break;
            case "2:1":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 50);
                break;
            case "3:1":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 33);
                break;
            case "2:3":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 150);
                break;
            case "3:4":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 133);
                break;
            case "3:2":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 66);
                break;
            case "4:3":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 75);
                break;
            case "16:7":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 43);
                break;
            case "9:16":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 178);
                break;
            case "16:9":
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 56);
                break;
            default:
                width = CommonUtils.dpToPxContext(activity, 100);
                height = CommonUtils.dpToPxContext(activity, 80);
                break;
        }
        // New params replace any earlier ones, so rebinding a recycled holder resets its size.
        holder.itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public void setListVisibility(int visibility) {
        // A request that matches the current visibility is dropped, so repeated calls do not
        // replay the fade-in.
        if (this.layoutListFrame.getVisibility() != visibility) {
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    ListFrame.this.layoutListFrame.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        ListFrame.this.layoutListFrame.startAnimation(AnimationUtils.loadAnimation(ListFrame.this.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    /**
     * Adapter whose package-private fields are read and written by FrameThumbClickListener and
     * FrameDownloadCallback; downloading is the single busy flag that all items share.
     */
    static class ListFrameAdapter extends RecyclerView.Adapter<ListFrameAdapter.FrameViewHolder> {
        FrameSelectListener callback;
        PhotoEditorActivity activity;
        String folderName;
        String itemCountText = "";
        /**
         * True from the start of a download until its callback reports completion or error; while
         * it is true, taps on frames that are not on disk only show a toast.
         */
        boolean downloading = false;

        private List<FrameItem> frames;

        ListFrameAdapter(PhotoEditorActivity activity, List<FrameItem> frames, int thumbWidth, FrameSelectListener callback, String folderName, String countText) {
            this.activity = activity;
            this.frames = frames;
            this.callback = callback;
            this.folderName = folderName;
            this.itemCountText = countText;
        }

        // The item count is given as text; an empty text means no items.
        @Override
        public int getItemCount() {
            // Any other text must parse as a decimal int, or Integer.valueOf throws
            // NumberFormatException; "24" yields 24 rows. The count comes from this text, not from
            // the frames list.
            return itemCountText.equals("") ? 0 : Integer.valueOf(itemCountText);
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_list_frame, parent, false));
        }

        @Override
        public void onBindViewHolder(final FrameViewHolder holder, final int position) {
            // Rows are zero-based but frame URLs and files are numbered from 1, so row 0 asks for
            // frame 1.
            int frameNumber = position + 1;
            // Both URLs fill the AppKeys format strings with the folder name first and the frame
            // number second, so the argument order must match their placeholders.
            String framePath = String.format(Locale.US, AppKeys.domainUrl + AppKeys.framePathFormat, folderName, frameNumber);
            String thumbPath = String.format(Locale.US, AppKeys.domainUrl + AppKeys.frameThumbPathFormat, folderName, frameNumber);
            // The local copy lives under the app files directory, in a folder named by the
            // "foldername" preference; row 2, for example, maps to .image_3.png there.
            final String localFramePath = String.format(Locale.US, activity.getFilesDir().getAbsolutePath() + "/" + PrefsUtil.getString("foldername", "") + "/.image_%d.png", frameNumber);
            final File localFrameFile = new File(localFramePath);

            // The badge is set both ways on every bind because holders are recycled and may still
            // show the previous row's state.
            if (localFrameFile.exists()) {
                holder.downloadLayout.setVisibility(View.GONE);
            } else {
                holder.downloadLayout.setVisibility(View.VISIBLE);
            }

            // A new listener per bind captures this row's position, holder, file and URL, and
            // replaces the listener left by an earlier row.
            holder.itemView.setOnClickListener(new FrameThumbClickListener(this, localFrameFile, localFramePath, position, holder, framePath));

            // AppPaths.cachePath serves here as the aspect-ratio string; when it is null or empty,
            // items use 4:3.
            if (AppPaths.cachePath != null && !AppPaths.cachePath.equals("")) {
                ListFrame.applyAspectRatio(AppPaths.cachePath, holder, activity);
            } else {
                ListFrame.applyAspectRatio("4:3", holder, activity);
            }

            // Both callbacks only hide the row's spinner and return false, so Glide still places
            // the loaded image, or handles the failure, on the target itself.
            Glide.with(activity)
                    .load(thumbPath)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.thumbProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.thumbProgress.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.thumbImage);
        }

        /**
         * Holds the five child views looked up once per inflated row; the click listener and
         * download callback toggle downloadLayout and frameProgress on it.
         */
        class FrameViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbImage;
            ProgressBar thumbProgress;
            RelativeLayout itemLayout;
            RelativeLayout downloadLayout;
            ProgressBar frameProgress;

            FrameViewHolder(View view) {
                super(view);
                this.thumbImage = view.findViewById(R.id.image_thumb_frame);
                this.thumbProgress = view.findViewById(R.id.progress);
                this.itemLayout = view.findViewById(R.id.header);
                this.downloadLayout = view.findViewById(R.id.img_download_frame);
                this.frameProgress = view.findViewById(R.id.frame_progress);
            }
        }
    }

    class ListFrameClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }
}
