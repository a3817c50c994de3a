/*
 * Shows numbered frame thumbnails from one remote folder. The row count is parsed from the
 * frameCount string, and position i maps to frame number i+1, whose thumbnail URL is built from
 * AppKeys.domainUrl and frameThumbPathFormat. Each card gets its height from the ratio string in
 * AppPaths.cachePath and a random placeholder colour while Glide loads. The whole card is
 * clickable only when the frame's file already exists under the app's files folder. Otherwise the
 * download overlay shows and only it reports clicks, through the holder. Both paths end in
 * ItemClickListener.onItemClick.
 */
package holi.photo.frame.editor.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.ui.activity.PhotoFrameActivity;
import holi.photo.frame.editor.ui.listener.ItemClickListener;

import app.ui.helper.CommonUtils;
import app.ui.helper.PrefsUtil;

import java.io.File;
import java.util.Locale;
import java.util.Random;

public class ListPhotoFramesAdapter extends RecyclerView.Adapter<ListPhotoFramesAdapter.ViewHolder> {
    /**
     * Null or empty means no thumbnail URL is built during binding.
     */
    String folderName = "";
    /**
     * Kept as a string and parsed again on every getItemCount call.
     */
    String frameCount = "";
    /**
     * Shared by all binds and rewritten only when folderName is non-empty; otherwise it keeps its
     * last value, starting at null.
     */
    String imageUrl = null;
    ItemClickListener listener;
    PhotoFrameActivity activity;
    /**
     * Holds the 1-based frame number of the most recently bound row.
     */
    int position;

    public ListPhotoFramesAdapter(PhotoFrameActivity photoFrameActivity, String folderName, String frameCount, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        this.activity = photoFrameActivity;
        this.folderName = folderName;
        this.frameCount = frameCount;
    }

    private void onFrameClick(int i, View view) {
        this.listener.onItemClick(view, i);
    }

    // Card height in dp for the given aspect ratio
    void applyHeaderRatio(String aspectRatio, ViewHolder viewHolder) {
        RelativeLayout.LayoutParams layoutParams;
        CardView cardView;
        // Heights assume a 180 dp wide card, so height = 180 × h ÷ w rounded: 16:9 gives 101.25,
        // so 101, and 2:3 gives 270. Matching is exact, and any other string gets 110 dp.
        switch (aspectRatio) {
            case "1:1":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 180));
                break;
            case "2:1":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 90));
                break;
            case "2:3":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 270));
                break;
            case "3:1":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 60));
                break;
            case "3:2":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 120));
                break;
            case "3:4":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 240));
                break;
            case "4:3":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 135));
                break;
            case "16:7":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 80));
                break;
            case "16:9":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 101));
                break;
            case "9:16":
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 320));
                break;
            default:
                cardView = viewHolder.header;
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this.activity, 110));
                break;
        }
        cardView.setLayoutParams(layoutParams);
    }

    public String getFolderName() {
        return this.folderName;
    }

    /**
     * Returns a new FrameItem whatever i is.
     */
    public FrameItem createFrameModel(int i) {
        return new FrameItem();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Frame numbers are 1-based: position 0 is frame 1, which matches the ".image_1.png" file
        // checked below.
        int frameNumber = i + 1;
        this.position = frameNumber;
        if (!(this.folderName == null || this.folderName.equals(""))) {
            // For folder "x" at position 0 the format arguments are ("x", 1). Locale.US keeps the
            // number in ASCII digits on any device locale.
            this.imageUrl = String.format(Locale.US, AppKeys.domainUrl + AppKeys.frameThumbPathFormat, new Object[]{this.folderName, Integer.valueOf(this.position)});
        }
        // Written on every bind, so the stored value always matches this adapter's folder.
        PrefsUtil.putString("foldername", this.folderName);
        // The bar stays visible until one of the Glide listener callbacks hides it.
        viewHolder.progressbar.setVisibility(View.VISIBLE);
        // Falls back to "4:3", which gives 135 dp, when AppPaths.cachePath is null or empty. The
        // value is read at bind time, so a change reaches only rows bound afterwards.
        applyHeaderRatio(AppPaths.cachePath != null && !AppPaths.cachePath.equals("") ? AppPaths.cachePath : "4:3", viewHolder);
        int[] intArray = this.activity.getResources().getIntArray(R.array.randomColors);
        // Picks a new random colour on every bind, so a rebound row can change colour.
        // randomColors must be non-empty, or nextInt throws IllegalArgumentException.
        viewHolder.imgPhotoFrame.setBackgroundColor(intArray[new Random().nextInt(intArray.length)]);
        // thumbnail(0.05f) first shows a copy at 5% of the size. DiskCacheStrategy.ALL caches both
        // the source and the decoded result, and the cross-fade softens the switch to the full
        // image.
        Glide.with(this.activity).load(this.imageUrl).thumbnail(0.05f).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                // Returning false lets Glide still put the loaded or error drawable on the
                // target.
                viewHolder.progressbar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                // Hides the bar on success too; returning false lets Glide set the drawable
                // itself.
                viewHolder.progressbar.setVisibility(View.GONE);
                return false;
            }
        }).into(viewHolder.imgPhotoFrame);
        // Frame 3 of folder "x" is checked at <filesDir>/x/.image_3.png. The leading dot matches
        // the file name the check expects.
        String localFramePath = String.format(Locale.US, this.activity.getFilesDir().getAbsolutePath() + "/" + this.folderName + "/.image_%d.png", new Object[]{Integer.valueOf(frameNumber)});
        // A present file means the frame can be opened directly, so the card becomes the click
        // target and the overlay hides.
        if (new File(localFramePath).exists()) {
            viewHolder.img_download_frame.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ListPhotoFramesAdapter.this.onFrameClick(i, view);
                }
            });
            // The early return keeps the card listener set just above.
            return;
        }
        viewHolder.img_download_frame.setVisibility(View.VISIBLE);
        // Cleared so a recycled holder that last showed a downloaded frame stops reporting card
        // taps. The overlay's own listener, set in the holder, still reports taps.
        viewHolder.itemView.setOnClickListener(null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pf_item_sticker_photo, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Null or empty gives no rows. Any other value must parse as an int, so "24" gives 24 rows
        // and a non-numeric string throws NumberFormatException.
        if (this.frameCount == null || this.frameCount.equals("")) {
            return 0;
        }
        return Integer.valueOf(this.frameCount).intValue();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.header)
        CardView header;
        @BindView(R.id.image_sticker)
        ImageView imgPhotoFrame;
        @BindView(R.id.img_download_frame)
        RelativeLayout img_download_frame;
        @BindView(R.id.progress)
        ProgressBar progressbar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Attached once per holder and kept across rebinds, because the overlay is hidden
            // rather than detached for downloaded frames.
            this.img_download_frame.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reports the holder's current position, which is NO_POSITION (-1)
            // while a data change is still pending.
            ListPhotoFramesAdapter.this.listener.onItemClick(view, getAdapterPosition());
        }
    }
}
