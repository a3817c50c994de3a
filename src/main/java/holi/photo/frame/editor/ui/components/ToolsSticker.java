/*
 * Runs the sticker and text editing panel. It binds the panel's views, turns taps on its add,
 * apply and cancel images into calls on the activity, and applies the alpha seek bar to the
 * sticker currently selected in the StickerView. The same panel serves two modes: setMode picks
 * the title and decides whether the add image opens the sticker picker or acts as apply.
 * Visibility changes are posted to the main thread through CommonUtils, and closing the panel
 * through apply or cancel also asks the activity to show its top tools again.
 */
package holi.photo.frame.editor.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.helper.CommonUtils;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.listener.StickerActionListener;

import love.xiaopo.flying.sticker.StickerView;
import love.xiaopo.flying.sticker.Sticker;

public class ToolsSticker implements OnTouchActionListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.image_add_sticker)
    ImageView imageAddSticker;
    @BindView(R.id.layoutAlphaStickerView)
    LinearLayout layoutAlpha;
    @BindView(R.id.image_sticker_apply)
    ImageView layoutApply;
    @BindView(R.id.image_sticker_cancel)
    ImageView layoutCancel;
    @BindView(R.id.layoutListener)
    LinearLayout layoutListener;
    @BindView(R.id.layout_tool_sticker)
    LinearLayout layoutToolSticker;
    @BindView(R.id.seekBarAlphaStickerView)
    SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.text_title_sticker)
    TextView tvTitle;
    private PhotoEditorActivity activity;
    private StickerActionListener listener;
    /**
     * Starts in STICKER mode, so until setMode is called the add image opens the picker and the
     * title keeps whatever the layout sets.
     */
    private ToolMode mode = ToolMode.STICKER;
    /**
     * Shared with the activity; the seek bar changes the alpha of whatever sticker this view
     * reports as current.
     */
    private StickerView stickerView;

    /**
     * The listener is set before binding, and the activity must implement StickerActionListener.
     */
    public ToolsSticker(PhotoEditorActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
        setListener(activity);
        setupViews();
    }

    private void setupViews() {
        // Binds against the window's decor view, so the panel's views may sit anywhere in the
        // activity's window.
        ButterKnife.bind(this, this.activity.getWindow().getDecorView());
        // Setting a click listener makes the layout clickable, so taps on it are consumed here
        // instead of reaching the views behind the panel.
        this.layoutListener.setOnClickListener(new EmptyClickListener());
        CommonUtils.getInstance().setScaleFeedback(this.layoutCancel, this);
        CommonUtils.getInstance().setScaleFeedback(this.layoutApply, this);
        CommonUtils.getInstance().setScaleFeedback(this.imageAddSticker, this);
        this.seekBarAlphaForStickerView.setOnSeekBarChangeListener(this);
    }

    /**
     * Shared by apply and cancel: hides the panel and then asks the activity to show the top tools
     * again.
     */
    private void hideTool() {
        setToolVisibility(View.GONE);
        this.activity.showToolOnTop(true);
    }

    private void setListener(StickerActionListener listener) {
        this.listener = listener;
    }

    private void setTitle(ToolMode toolMode) {
        // Any mode other than STICKER gets the text title.
        this.tvTitle.setText(toolMode == ToolMode.STICKER ? R.string.pc_text_tool_sticker: R.string.pc_text_tool_text);
    }

    @Override
    public void onTouchAction(View v, MotionEvent event) {
        switch (v.getId()) {
            // In STICKER mode, the add image goes straight to the activity's sticker picker rather
            // than through the StickerActionListener.
            case R.id.image_add_sticker:
                if (this.mode == ToolMode.STICKER) {
                    this.activity.onStickerPickerClicked();
                    return;
                }
                // outside sticker mode this button applies like the apply button
            case R.id.image_sticker_apply:
                // The panel is closed before onApply is called.
                hideTool();
                this.listener.onApply();
                return;
            case R.id.image_sticker_cancel:
                cancelEditing();
                return;
            default:
                return;
        }
    }

    /**
     * Posts to the main thread and then again onto the alpha row's own queue, so the change runs
     * after work already pending on that view. INVISIBLE keeps the row's space in the layout
     * instead of collapsing it.
     */
    public void setAlphaLayoutVisible(final boolean visible) {
        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                final int visibility = visible ? View.VISIBLE : View.INVISIBLE;
                ToolsSticker.this.layoutAlpha.post(new Runnable() {
                    public void run() {
                        ToolsSticker.this.layoutAlpha.setVisibility(visibility);
                    }
                });
            }
        });
    }

    /**
     * isShown is true only when the panel and every ancestor are visible and the view is attached,
     * so a visible panel inside a hidden parent counts as not shown.
     */
    public boolean isToolShown() {
        return this.layoutToolSticker.isShown();
    }

    /**
     * Returns false and changes nothing when the panel is not shown, so a caller can tell whether
     * the cancel was handled. Otherwise it hides the panel, refreshes the activity's sticker view
     * and asks the listener to restore the sticker, in that order.
     */
    public boolean cancelEditing() {
        if (!isToolShown()) {
            return false;
        }
        hideTool();
        this.activity.refreshStickerView();
        this.listener.restoreSticker();
        return true;
    }

    /**
     * Stores the mode and updates the title at once; the new mode decides what the next add tap
     * does.
     */
    public void setMode(ToolMode mode) {
        this.mode = mode;
        setTitle(mode);
    }

    /**
     * The current visibility is compared on the calling thread before the change is posted, so
     * asking for the value already set does nothing. Only showing plays the fade-in.
     */
    public void setToolVisibility(final int visibility) {
        if (this.layoutToolSticker.getVisibility() != visibility) {
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    ToolsSticker.this.layoutToolSticker.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        ToolsSticker.this.layoutToolSticker.startAnimation(AnimationUtils.loadAnimation(ToolsSticker.this.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each progress change writes the raw progress value as the current sticker's alpha,
        // whether it came from the user or from code, since fromUser is not checked. With no
        // sticker selected nothing happens; otherwise invalidate redraws with the new alpha.
        Sticker currentSticker = this.stickerView.getCurrentSticker();
        if (currentSticker != null) {
            currentSticker.setAlpha(progress);
            this.stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * In STICKER mode, add opens the picker and the title is the sticker label; in TEXT mode, add
     * acts as apply and the title is the text label.
     */
    public enum ToolMode {
        STICKER,
        TEXT
    }

    class EmptyClickListener implements View.OnClickListener {
        EmptyClickListener() {
        }

        @Override
        public void onClick(View v) {
        }
    }
}
