/*
 * Runs the editor's bottom tool bar. It binds the tool buttons, gives each one a press-scale touch
 * handler, and turns every touch into a press (0) or release (1) event for onToolClicked, which
 * forwards it to the controller; that controller is the activity unless it is replaced through
 * setToolsController. showTools and hideTools post visibility changes to the main thread and
 * report them to the same controller, and showTools first picks the visible buttons and their
 * width for the given mode. The controller is set during construction and must be non-null before
 * any touch or show/hide arrives.
 */
package holi.photo.frame.editor.ui.components;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;
import holi.photo.frame.editor.ui.types.EditorType;
import holi.photo.frame.editor.ui.types.TargetMode;
import holi.photo.frame.editor.ui.listener.EditorActionListener2;

import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;

public class ToolsBottom {

    @BindView(R.id.btnChangePhoto)
    LinearLayout btnChangePhoto;
    @BindView(R.id.btnFlipH)
    LinearLayout btnFlipH;
    @BindView(R.id.btnFlipV)
    LinearLayout btnFlipV;
    @BindView(R.id.btnRotate360)
    LinearLayout btnRotate360;
    @BindView(R.id.btnRotateL)
    LinearLayout btnRotateL;
    @BindView(R.id.btnRotateR)
    LinearLayout btnRotateR;
    @BindView(R.id.btnZoomIn)
    LinearLayout btnZoomIn;
    @BindView(R.id.btnZoomOut)
    LinearLayout btnZoomOut;
    @BindView(R.id.iconChangePhoto)
    ImageView iconChangePhoto;
    @BindView(R.id.iconFlipH)
    ImageView iconFlipH;
    @BindView(R.id.iconFlipV)
    ImageView iconFlipV;
    @BindView(R.id.iconRotateL)
    ImageView iconRotateL;
    @BindView(R.id.iconRotateR)
    ImageView iconRotateR;
    @BindView(R.id.iconZoomIn)
    ImageView iconZoomIn;
    @BindView(R.id.iconZoomOut)
    ImageView iconZoomOut;
    @BindView(R.id.layoutTools)
    RelativeLayout layoutTools;
    @BindView(R.id.layoutToolsClick)
    LinearLayout layoutToolsClick;
    @BindView(R.id.toolsApply)
    ImageView toolsApply;
    @BindView(R.id.toolsCancel)
    ImageView toolsCancel;
    private PhotoEditorActivity activity;
    /**
     * Width given to each tool button; set by configureButtons, kept from the last call for any
     * other mode, and 0 until then.
     */
    private int buttonWidth=0;

    public ToolsBottom(PhotoEditorActivity mainActivity) {
        activity = mainActivity;

        bindViews();
    }

    /**
     * Does nothing on click, but makes the tool strip clickable, so taps on it are consumed
     * instead of reaching the views behind it.
     */
    class ToolsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Binding must come first because the listener setup reads the bound fields; the controller is
     * set last.
     */
    private void bindViews() {
        // Bind views
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // Declare Tools Click Functions
        layoutToolsClick.setOnClickListener(new ToolsClickListener());

        attachAllFeedback();

        // Bind action to controller
        setToolsController(activity);
    }
    /**
     * Each call installs its own listener with its own press state, so buttons share no flags.
     */
    private void attachTouchFeedback(final View target) {
        target.setOnTouchListener(new View.OnTouchListener() {
            private float pressedScale = 0.9f;
            private float normalScale = 1.0f;
            // pressed is set on down; cancelled ensures the release (1) is sent at most once per
            // press, whether the finger leaves the button or lifts.
            private boolean cancelled = false;
            private boolean pressed = false;
            // The button's bounds in parent coordinates, captured on down.
            private Rect bounds;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int resId = v.getId();

                // Down shrinks the button to 90 % and reports action 0 at once.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    Logger.debug("ToolsBottom", "ACTION_DOWN");
                    pressed = true;
                    cancelled = false;
                    applyScale(pressedScale);
                    bounds = new Rect(
                            v.getLeft(),
                            v.getTop(),
                            v.getRight(),
                            v.getBottom()
                    );
                    onToolClicked(resId, 0);

                } else if(event.getAction() == MotionEvent.ACTION_MOVE) {

                    // Event coordinates are relative to the view, so the view's left and top are
                    // added before comparing with the parent-space bounds. Example: a button at
                    // left 100 that is 80 px wide spans 100 to 180; a finger at x 90 maps to 190
                    // and counts as outside.
                    if(bounds != null && !bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        // Finger moved outside the button
                        applyScale(normalScale);

                        if(!cancelled && pressed) {
                            pressed = false;
                            cancelled = true;
                            onToolClicked(resId,1);
                            Logger.debug("ToolsBottom", "ACTION_UP 0");
                        }
                        // Returning false here leaves the move unconsumed.
                        return false;
                    }
                }

                // Lifting restores the scale and reports the release unless leaving the button
                // already did.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    applyScale(normalScale);

                    if(!cancelled && pressed) {
                        pressed = false;
                        cancelled = true;
                        onToolClicked(resId,1);
                        Logger.debug("ToolsBottom", "ACTION_UP 1");
                    }
                }


                // Returning true, above all on down, keeps the rest of the gesture coming to this
                // listener.
                return true;
            }

            private void applyScale(float scale) {
                target.setScaleX(scale);
                target.setScaleY(scale);
            }
        });
    }

    private void attachAllFeedback() {
        attachTouchFeedback(btnChangePhoto);
        attachTouchFeedback(btnFlipV);
        attachTouchFeedback(btnZoomIn);
        attachTouchFeedback(btnZoomOut);
        attachTouchFeedback(btnRotateL);

        attachTouchFeedback(btnFlipH);
        attachTouchFeedback(btnRotateL);
        attachTouchFeedback(btnRotateR);
        attachTouchFeedback(btnRotate360);
        attachTouchFeedback(toolsCancel);
        attachTouchFeedback(toolsApply);

    }
    /**
     * In photo editor mode Rotate360, both flips and both zooms are shown at screen width / 6, for
     * example 1080 / 6 = 180 px. In collage mode change-photo, both flips, both zooms and both
     * rotations are shown at width / 7, about 154 px. Any other mode leaves visibility unchanged.
     */
    private void configureButtons(TargetMode mode) {

        if (mode == TargetMode.FOR_PHOTO_EDITOR) {
            buttonWidth = ScreenMetrics.width / 6;

            btnChangePhoto.setVisibility(View.GONE);
            btnRotate360.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.GONE);
            btnRotateR.setVisibility(View.GONE);
        } else if (mode == TargetMode.FOR_PHOTO_COLLAGE) {
            buttonWidth = ScreenMetrics.width / 7;

            btnChangePhoto.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.VISIBLE);
            btnRotateR.setVisibility(View.VISIBLE);
            btnRotate360.setVisibility(View.GONE);
        }

        // Apply width
        btnChangePhoto.getLayoutParams().width = buttonWidth;
        btnRotate360.getLayoutParams().width = buttonWidth;
        btnFlipH.getLayoutParams().width = buttonWidth;
        btnFlipV.getLayoutParams().width = buttonWidth;
        btnZoomIn.getLayoutParams().width = buttonWidth;
        btnZoomOut.getLayoutParams().width = buttonWidth;
        btnRotateL.getLayoutParams().width = buttonWidth;
        btnRotateR.getLayoutParams().width = buttonWidth;

    }

    /**
     * Fades the button's alpha from 0 to 1 over 500 ms, starting after the given delay in ms.
     */
    private void fadeInButton(LinearLayout target, int delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        anim.setStartDelay(delay);
        anim.setDuration(500);
        anim.start();
    }

    /**
     * Start times are staggered 20 ms apart from 100 ms, so the last fade ends at 220 + 500 = 720
     * ms.
     */
    public void animateButtonsIn() {
        fadeInButton(btnChangePhoto, 100);
        fadeInButton(btnFlipH, 120);
        fadeInButton(btnFlipV, 140);
        fadeInButton(btnZoomIn, 160);
        fadeInButton(btnZoomOut, 180);
        fadeInButton(btnRotateL, 200);
        fadeInButton(btnRotateR, 220);
    }

    public void hideTools() {
        CommonUtils.getInstance().postToMainThread(new HideToolsAction());
    }

    /**
     * Hides the bar and then tells the controller it is gone.
     */
    class HideToolsAction implements AnimationCallback {
        @Override
        public void execute() {
            layoutTools.setVisibility(View.GONE);
            toolsController.onToolsVisibilityChanged(View.GONE);
        }
    }

    /**
     * Returns false when the bar is not showing, leaving back to the caller; otherwise it hides
     * the bar.
     */
    public boolean handleBack() {
        if (layoutTools.getVisibility() != View.VISIBLE) {
            return false;
        }

        hideTools();

        Logger.logError("TAG", "5");
        return true;
    }

    private EditorActionListener2 toolsController;

    /**
     * action is 0 for press and 1 for release. Change-photo and both flips act only on release,
     * while the zooms and the left and right rotations receive both phases. Rotate360 gets only
     * the release in the photo editor, gets both phases in the collage editor, and gets nothing
     * for any other editor type.
     */
    public void onToolClicked(int resId, int action) {

        switch (resId) {

            case R.id.btnChangePhoto:
                if(action==1)
                    toolsController.onChangePhoto();
                return;

            case R.id.btnRotate360:
                if(activity.getEditorType()==EditorType.PHOTO_EDITOR)
                {
                    if(action==1)
                        toolsController.onRotate360(action);
                }
                else if(activity.getEditorType()==EditorType.PHOTO_COLLAGE)
                {
                    toolsController.onRotate360(action);
                }

                return;
            case R.id.btnFlipH:
                if(action==1)
                    toolsController.onFlipHorizontal();
                return;
            case R.id.btnFlipV:
                if(action==1)
                    toolsController.onFlipVertical();
                return;
            case R.id.btnZoomIn:
                toolsController.onZoomIn(action);
                return;
            case R.id.btnZoomOut:
                toolsController.onZoomOut(action);
                return;
            case R.id.btnRotateL:
                toolsController.onRotateLeft(action); // 0: down 1: up
                return;
            case R.id.btnRotateR:
                toolsController.onRotateRight(action); // 0: down 1: up
                return;
            case R.id.toolsCancel:
                if(action==1)
                    hideTools();
                // falls through to the apply handling
            case R.id.toolsApply:
                // Release closes the bar; a press does nothing.
                if(action==1)
                    hideTools();
                return;
            default:
                return;
        }
    }

    /**
     * Replaces the receiver of all tool events and visibility reports.
     */
    public void setToolsController(EditorActionListener2 controller) {
        toolsController = controller;
    }

    /**
     * Configures the buttons before making the bar visible, all on the main thread, and then
     * reports VISIBLE to the controller.
     */
    public void showTools(final TargetMode mode) {

        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                configureButtons(mode);

                layoutTools.setVisibility(View.VISIBLE);
                toolsController.onToolsVisibilityChanged(View.VISIBLE);
            }
        });

    }
}
