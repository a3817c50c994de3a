/*
 * Runs the editor's border panel, which has three seek bars for corner, space and size and a
 * cancel and an apply button. Views are bound from the given frame layout. Every seek bar change
 * goes straight to the editor activity, acting as an IntValueListener, so values arrive while the
 * user drags. Cancel and apply both only hide the panel and bring back the activity's top tools.
 * Callers seed the panel with setMaxProgress, then setProgress, and show or hide it with
 * setPanelVisibility.
 */
package holi.photo.frame.editor.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.listener.IntValueListener;

import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;

public class BorderLayout implements OnTouchActionListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Used to reach the top tools, to load the fade animation, and as the receiver of seek bar
     * values.
     */
    private PhotoEditorActivity activity;
    private IntValueListener editorListener;

    @BindView(R.id.layoutBorder)
    RelativeLayout layoutBorder;
    @BindView(R.id.layoutBorderCorner)
    LinearLayout layoutBorderCorner;

    @BindView(R.id.borderCancel)
    ImageView borderCancel;
    @BindView(R.id.borderApply)
    ImageView borderApply;

    @BindView(R.id.seekBarCornerBorder)
    SeekBar seekBarCornerBorder;
    @BindView(R.id.seekBarSizeBorder)
    SeekBar seekBarSizeBorder;
    @BindView(R.id.seekBarSpaceBorder)
    SeekBar seekBarSpaceBorder;

    /**
     * The activity is also stored as the editor listener. bindViews must finish before any other
     * method touches the bound views.
     */
    public BorderLayout(PhotoEditorActivity activity, FrameLayout view) {
        this.activity = activity;
        setEditorListener(activity);
        bindViews(view);
    }

    /**
     * Shared close path for cancel, apply and hideIfShown, so the top tools come back whenever
     * this panel goes away.
     */
    private void hideBorderPanel() {
        setPanelVisibility(View.GONE);
        activity.getTopTools().setTopVisibility(View.VISIBLE);
    }

    private void bindViews(View view) {
        // Fills the @BindView fields through BorderLayout_ViewBinding; the listeners below depend
        // on those fields being set.
        ButterKnife.bind(this, view);

        // Registering a click listener makes the panel clickable, so taps on its blank area stop
        // at the panel and do nothing.
        layoutBorder.setOnClickListener(new BackgroundClickListener());
        // Touches on both buttons are routed to this object's onTouchAction.
        CommonUtils.getInstance().setScaleFeedback(borderCancel, this);
        CommonUtils.getInstance().setScaleFeedback(borderApply, this);
        seekBarSpaceBorder.setOnSeekBarChangeListener(this);
        seekBarCornerBorder.setOnSeekBarChangeListener(this);
        seekBarSizeBorder.setOnSeekBarChangeListener(this);
    }
    private void setEditorListener(IntValueListener editorListener) {
        this.editorListener = editorListener;
    }
    @Override
    public void onTouchAction(View v, MotionEvent event) {
        switch (v.getId()) {
            // Cancel and apply take the same path; neither touches the seek bar values.
            case R.id.borderCancel:
                hideBorderPanel();
                break;
            case R.id.borderApply:
                hideBorderPanel();
                break;
        }
    }

    public void hideCorner() {
        layoutBorderCorner.setVisibility(View.GONE);
    }
    /**
     * Returns true only when the panel was visible and has now been hidden, so the caller can tell
     * whether anything was closed.
     */
    public boolean hideIfShown() {
        if (layoutBorder.getVisibility() == View.VISIBLE) {
            hideBorderPanel();
            return true;
        } else
            return false;
    }

    class BackgroundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Android clamps progress to the current max, so call this before setProgress, or seeded
     * values above the old max are cut down.
     */
    public void setMaxProgress(int maxProgressCorner, int maxProgressSpace, int maxProgressSize) {
        seekBarCornerBorder.setMax(maxProgressCorner);
        seekBarSpaceBorder.setMax(maxProgressSpace);
        seekBarSizeBorder.setMax(maxProgressSize);

        Logger.logError("BorderLayout", "maxProgressSpace = " + maxProgressSpace);
        Logger.logError("BorderLayout", "maxProgressCorner = " + maxProgressCorner);
        Logger.logError("BorderLayout", "maxProgressSize = " + maxProgressSize);
        Logger.logError("BorderLayout", ">>>>>>>>>>>>>>>>>>>>>>>>>");
    }

    /**
     * Setting progress fires onProgressChanged with fromUser false whenever the value changes, so
     * seeding also pushes each new value to the editor listener. For example, corner going from 5
     * to 10 triggers onBorderCornerChanged(10).
     */
    public void setProgress(int corner, int space, int size) {
        seekBarCornerBorder.setProgress(corner);
        seekBarSpaceBorder.setProgress(space);
        seekBarSizeBorder.setProgress(size);

        Logger.logError("BorderLayout", "corner = " + corner);
        Logger.logError("BorderLayout", "space = " + space);
        Logger.logError("BorderLayout", "size = " + size);
        Logger.logError("BorderLayout", ">>>>>>>>>>>>>>>>>>>>>>>>>");
    }

    /**
     * Returns early when the panel is already in the requested state, so the fade is not replayed.
     * The change itself is posted to the main thread. Only showing animates; hiding is immediate.
     */
    public void setPanelVisibility(final int visibility) {
        if (layoutBorder.getVisibility() == visibility)
            return;
        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                layoutBorder.setVisibility(visibility);
                if (visibility == View.VISIBLE)
                    layoutBorder.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (seekBar.getId()) {
            case R.id.seekBarSpaceBorder: {
                if (editorListener != null) {
                    editorListener.onBorderSpaceChanged(progress);
                }
                break;
            }
            case R.id.seekBarSizeBorder: {
                if (editorListener != null) {
                    editorListener.onBorderSizeChanged(progress);
                }
                break;
            }
            case R.id.seekBarCornerBorder: {
                if (editorListener != null) {
                    editorListener.onBorderCornerChanged(progress);
                }
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
