/*
 * Drives the layout picker panel. At construction it binds the views, sizes the list strip from
 * the screen width and starts an async task. The task's LayoutLoadCallback counts the asset
 * entries under layout/<group> and inflates one item per entry, numbered from 1. It marks the
 * first item as selected when none is, and on onLoad adds the items to the strip. Each item loads
 * its thumbnail from assets on the main thread and gets a LayoutItemClickListener, which moves the
 * selection through the shared selectedItem field and tintImage.
 */
package holi.photo.frame.editor.ui.components;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.task.LoadCallback;
import holi.photo.frame.editor.task.LoadTask;
import holi.photo.frame.editor.task.OnTaskResultListener;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.listener.LayoutSelectListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;

import java.io.IOException;

public class ListLayout implements OnTouchActionListener {
    /**
     * Set by LayoutTaskCallback when the task starts; until then cancelLoad has nothing to cancel.
     */
    private LoadTask loadTask;
    private PhotoEditorActivity activity;
    /**
     * Asset subfolder number; it decides both the item count and which thumbnail files are loaded.
     */
    private int layoutGroup = -1;
    @BindView(R.id.layoutCancel)
    ImageView layoutCancel;
    @BindView(R.id.layoutApply)
    ImageView layoutApply;
    @BindView(R.id.layoutBottomLayout)
    LinearLayout layoutBottomLayout;
    @BindView(R.id.layoutListLayout)
    RelativeLayout layoutListLayout;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.loadingListLayout)
    ProgressBar loadingListLayout;
    private int listHeight;
    private float sizePercent = 12.0f;
    private int thumbWidth;
    private int thumbHeight;
    /**
     * The currently selected item; LayoutItemClickListener reads and replaces it, and
     * setLayoutVisibility tints it red again whenever the panel's visibility changes.
     */
    RelativeLayout selectedItem = null;
    LayoutSelectListener callback;

    public ListLayout(PhotoEditorActivity activity, FrameLayout frameLayout, int layoutGroup) {
        this.activity = activity;
        this.layoutGroup = layoutGroup;
        // The activity becomes the selection listener before initViews, so it is in place before
        // any item exists.
        setCallback(this.activity);
        initViews(frameLayout);
    }

    /**
     * Posts the load to the main thread so each item's Glide request starts there.
     */
    private void scheduleLoad(final RelativeLayout layout, final int position) {
        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                ListLayout.this.loadThumbnail(layout, position);
            }
        });
    }

    /**
     * Has no effect if the task has not started yet.
     */
    public void cancelLoad() {
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        // Setting this listener makes the bottom bar clickable, so taps stop there; its handler
        // does nothing.
        this.layoutBottomLayout.setOnClickListener(new ListLayoutClickListener());
        CommonUtils.getInstance().setScaleFeedback(this.layoutCancel, this);
        CommonUtils.getInstance().setScaleFeedback(this.layoutApply, this);
        // Strip height is 12% of the screen width; a 1080 px screen gives 129.6, cast down to 129
        // px, which makes the thumbnails 90 px.
        this.listHeight = (int) ((((float) ScreenMetrics.width) / 100.0f) * this.sizePercent);
        ViewGroup.LayoutParams layoutParams = this.listLayout.getLayoutParams();
        layoutParams.height = this.listHeight;
        // Thumbnails are square at 70% of the list height.
        this.thumbHeight = (int) ((((float) this.listHeight) / 100.0f) * 70.0f);
        this.thumbWidth = this.thumbHeight;
        // Starts the item-building task last, after the thumbnail sizes that loadThumbnail uses
        // are computed.
        loadLayoutItems();
    }

    public void setCallback(LayoutSelectListener callback) {
        this.callback = callback;
    }

    /**
     * Counts every entry in the asset folder layout/<group>, so any extra file there adds an item;
     * an IOException gives 0 items.
     */
    private int countLayouts() {
        try {
            return this.activity.getAssets().list("layout/" + this.layoutGroup).length;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void loadThumbnail(final RelativeLayout layout, int position) {
        final ImageView imageView = layout.findViewById(R.id.imageLayout);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("file:///android_asset/layout/");
        stringBuilder.append(this.layoutGroup);
        stringBuilder.append("/");
        stringBuilder.append(position);
        stringBuilder.append(".png");
        String url = stringBuilder.toString();
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("displayLayouts path = ");
        stringBuilder2.append(url);
        Logger.logError("TAG", stringBuilder2.toString());
        // Target.SIZE_ORIGINAL asks Glide for the original size; scaling is done afterwards in the
        // callback.
        Glide.with(this.activity).asBitmap().load(Uri.parse(url)).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap is scaled to thumbHeight on both sides, and the view is then sized to
                // match.
                resource = CommonUtils.getInstance().scaleBitmap(resource, ListLayout.this.thumbHeight, ListLayout.this.thumbHeight);
                imageView.getLayoutParams().width = ListLayout.this.thumbWidth;
                imageView.getLayoutParams().height = ListLayout.this.thumbHeight;
                // setImageBitmap installs a new drawable with no color filter, so a red tint
                // applied earlier is lost until setLayoutVisibility or a click tints the item
                // again.
                imageView.setImageBitmap(resource);
            }
        });
    }

    private void closeLayoutPanel() {
        setLayoutVisibility(View.GONE);
        this.activity.getTopTools().setTopVisibility(View.VISIBLE);
    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent) {
        // Apply and cancel both only close the panel; the selection was already reported on each
        // item click.
        switch (view.getId()) {
            case R.id.layoutApply:
            case R.id.layoutCancel:
                closeLayoutPanel();
                return;
            default:
                return;
        }
    }

    /**
     * Returns true only when the panel was visible and a close was requested.
     */
    public boolean closeIfShowing() {
        if (this.layoutListLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        closeLayoutPanel();
        return true;
    }

    public void setLayoutVisibility(int visibility) {
        // Skipped when the panel already has the requested visibility, so the fade-in is not
        // replayed.
        if (this.layoutListLayout.getVisibility() != visibility) {
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    if (ListLayout.this.selectedItem != null) {
                        // Opaque red, the same tint used for a selected item.
                        ListLayout.this.tintImage(ListLayout.this.selectedItem.findViewById(R.id.imageLayout), Color.RED);
                    }
                    ListLayout.this.layoutListLayout.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        ListLayout.this.layoutListLayout.startAnimation(AnimationUtils.loadAnimation(ListLayout.this.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    private void loadLayoutItems() {
        // LayoutLoadCallback builds and attaches the items; LayoutTaskCallback only records the
        // task for cancelLoad.
        CommonUtils.getInstance().runAsyncTask(new LayoutLoadCallback(), new LayoutTaskCallback());
    }

    /**
     * SRC_ATOP paints the color over the image's opaque pixels only and leaves transparent areas
     * clear. Nothing happens when the view or its drawable is null.
     */
    final void tintImage(ImageView imageView, int color) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Each item gets its own listener holding the item and its one-based position.
     */
    private void setItemClick(RelativeLayout item, int position) {
        item.setOnClickListener(new LayoutItemClickListener(this, item, position));
    }

    class LayoutTaskCallback implements OnTaskResultListener {
        @Override
        public void onTaskStarted(LoadTask loadTask) {
            ListLayout.this.loadTask = loadTask;
        }
    }

    /**
     * layoutContainer carries the inflated items from onLoadFinished to onLoad, so onLoadFinished
     * has to run first.
     */
    class LayoutLoadCallback implements LoadCallback {
        LinearLayout layoutContainer;

        LayoutLoadCallback() {
        }

        @Override
        public void onLoad() {
            ListLayout.this.loadingListLayout.setVisibility(View.GONE);
            ListLayout.this.loadingListLayout.startAnimation(AnimationUtils.loadAnimation(ListLayout.this.activity, R.anim.fade_out));
            ListLayout.this.listLayout.addView(layoutContainer);
            ListLayout.this.listLayout.startAnimation(AnimationUtils.loadAnimation(ListLayout.this.activity, R.anim.fade_in));
        }

        @Override
        public void onLoadFinished(boolean isCancel) {
            // onLoadFinished builds views off the list, and they are attached to the window only in
            // onLoad.
            int countLayouts = ListLayout.this.countLayouts();
            LayoutInflater inflater = LayoutInflater.from(ListLayout.this.activity);
            RelativeLayout item;

            // Inflated with no parent, so the XML root's layout_ attributes are ignored and the
            // view gets default params when it is added.
            layoutContainer = (LinearLayout) inflater.inflate(R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < countLayouts; i++) {
                item = (RelativeLayout) inflater.inflate(R.layout.pf_item_list_layout, null);
                // The first item starts out as the selected one.
                if (ListLayout.this.selectedItem == null) {
                    ListLayout.this.selectedItem = item;
                }
                // Item numbers start at 1 to match the asset file names, so i = 0 becomes item 1
                // and loads 1.png.
                ListLayout.this.setItemClick(item, i + 1);
                layoutContainer.addView(item);
                ListLayout.this.scheduleLoad(item, i + 1);
            }
        }
    }

    class ListLayoutClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}
