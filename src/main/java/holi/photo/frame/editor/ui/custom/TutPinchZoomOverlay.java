/*
 * A tutorial overlay with two pinch-hint images, shown only until the user dismisses it once. show
 * reads a persisted flag: if it is set, the overlay hides at once; otherwise the overlay becomes
 * visible and, after 300 ms, starts looping translate animations on the two images in mirrored
 * directions. Tapping anywhere on the overlay hides it and writes the flag, so later calls to show
 * keep it hidden.
 */
package holi.photo.frame.editor.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import holi.photo.frame.editor.R;

import app.ui.helper.PrefsUtil;

public class TutPinchZoomOverlay extends LinearLayout {

    private ImageView pinchOneView;
    private ImageView pinchTwoView;

    public TutPinchZoomOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each image moves a tenth of the screen width on X and an eighth on Y. With a 1080 px wide
     * display and animateLeft true, the offset is (108, -135); with false it is (-108, 135). The
     * divisions are integer ones done before the float conversion.
     */
    private void animateView(final View view, final boolean animateLeft) {
        int availWidth = getResources().getDisplayMetrics().widthPixels;
        float startX = 0;
        float endX = animateLeft ? availWidth / 10 : -(availWidth / 10);
        int startY = 0;
        int endY = animateLeft ? -(availWidth / 8) : availWidth / 8;
        TranslateAnimation animation = new TranslateAnimation(startX, endX, startY, endY);
        // REVERSE with INFINITE repeats plays each 500 ms leg out and back continually.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void hideAndMarkDone() {
        hide();
        PrefsUtil.putBoolean("TUT_ZOOM_DONE", true);
    }

    private void initViews() {
        inflate(getContext(), R.layout.pf_layout_tut_zoom, this);

        pinchOneView = findViewById(R.id.image_pinch_one);
        pinchTwoView = findViewById(R.id.image_pinch_two);

        // The whole overlay is a single click target, so any tap dismisses it for good.
        setOnClickListener(new OverlayClickListener());
    }

    private void scheduleAnimation() {
        // new Handler() binds to the calling thread's Looper, so show has to be called on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new AnimationStarter(), 300);
    }

    public void show() {
        // The flag reads false while the key has never been written, so the overlay shows until
        // the first dismissal.
        boolean done = PrefsUtil.getBoolean("TUT_ZOOM_DONE", false);
        if (done) {
            hideAndMarkDone();
        } else {
            setVisibility(View.VISIBLE);
            scheduleAnimation();
        }
    }

    class AnimationStarter implements Runnable {

        @Override
        public void run() {
            animateView(pinchOneView, true);
            animateView(pinchTwoView, false);
        }
    }

    class OverlayClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            hideAndMarkDone();
        }
    }

}
