/*
 * Controls the editor's top bar with its back and save buttons. It binds the bar from the
 * activity's window and routes taps on the two buttons to the TopActionListener, which is the
 * activity. It also shows or hides the bar with a fade. Back taps are rate-limited by the time of
 * the last accepted press, while each save tap is passed on. The constructor asks AdIdRegistry to
 * load ads for the activity before the views are bound.
 */
package holi.photo.frame.editor.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.listener.TopActionListener;

public class ToolsTop implements OnTouchActionListener {
    @BindView(R.id.btn_top_back)
    ImageView btnBack;
    @BindView(R.id.btn_top_save)
    ImageView btnSave;
    /**
     * Package-visible and set to the activity in the constructor; onTouchAction checks it for null
     * before each call.
     */
    TopActionListener listener;
    @BindView(R.id.layoutTopPhotoEditor)
    RelativeLayout layoutTopPhotoEditor;

    private PhotoEditorActivity activity;
    /**
     * Bar height recorded once by TopLayoutListener after the first layout; it stays zero until
     * then.
     */
    private int layoutHeight;
    /**
     * Time of the last back press that was passed on; starting at 0 lets the first press through.
     */
    private long lastBackTime = 0;
    public ToolsTop(PhotoEditorActivity activity) {
        this.activity = activity;
        setListener(activity);
        AdIdRegistry.loadAds(this.activity, false);
        setupViews();
    }

    private void setupViews() {
        ButterKnife.bind(this, this.activity.getWindow().getDecorView());
        this.layoutTopPhotoEditor.getViewTreeObserver().addOnGlobalLayoutListener(new TopLayoutListener());
        CommonUtils.getInstance().setScaleFeedback(this.btnBack, this);
        CommonUtils.getInstance().setScaleFeedback(this.btnSave, this);
    }

    private void setListener(TopActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchAction(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_top_back:
                if (this.listener != null) {
                    // ignore repeated back presses within two seconds
                    if (System.currentTimeMillis() - lastBackTime < 2000) {
                        return;
                    }
                    // Only accepted presses move the window. For example, with presses at 10,000,
                    // 11,500 and 12,100 ms, the second is 1,500 ms after the first and is ignored,
                    // while the third is 2,100 ms after the first and calls onBack.
                    lastBackTime = System.currentTimeMillis();
                    this.listener.onBack();
                    return;
                }
                return;
            case R.id.btn_top_save:
                // Save has no rate limit, so each tap calls onSave.
                if (this.listener != null) {
                    this.listener.onSave();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public boolean isTopShown() {
        return this.layoutTopPhotoEditor.isShown();
    }

    public void setTopVisibility(final int visibility) {
        StringBuilder sb = new StringBuilder();
        sb.append("ToolsTop: ");
        sb.append(visibility);
        // The requested value is logged on every call, even when nothing changes.
        Logger.debug("PhotoEditorActivity", sb.toString());

        // Skipped when the bar is not bound or already has this visibility, so no fade replays.
        // The check runs before posting, not when the posted change executes.
        if (this.layoutTopPhotoEditor != null && this.layoutTopPhotoEditor.getVisibility() != visibility) {
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    ToolsTop.this.layoutTopPhotoEditor.setVisibility(visibility);
                    // Showing fades in; any other value sets the new visibility and then starts
                    // the fade-out.
                    if (visibility == View.VISIBLE) {
                        ToolsTop.this.layoutTopPhotoEditor.startAnimation(AnimationUtils.loadAnimation(ToolsTop.this.activity, R.anim.fade_in));
                    } else {
                        ToolsTop.this.layoutTopPhotoEditor.startAnimation(AnimationUtils.loadAnimation(ToolsTop.this.activity, R.anim.fade_out));
                    }
                }
            });
        }
    }

    /**
     * Records the bar height on the first global layout and then removes itself, so later layouts
     * do not update the value.
     */
    class TopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        TopLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            ToolsTop.this.layoutHeight = ToolsTop.this.layoutTopPhotoEditor.getHeight();
            ImageUtils.removeLayoutListener(ToolsTop.this.layoutTopPhotoEditor, this);
        }
    }
}
