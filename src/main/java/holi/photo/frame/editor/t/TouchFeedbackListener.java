package holi.photo.frame.editor.t;

import android.view.MotionEvent;
import android.view.View;

/**
 * The phases of one touch as CommonUtils.setTouchListener reports them.
 */
public interface TouchFeedbackListener {
    void onTouchDown(View view, MotionEvent motionEvent);

    void onTouchMove(View view, MotionEvent motionEvent);

    void onTouchUp(View view, MotionEvent motionEvent);

    /**
     * The phase reported for a touch outside the view's bounds.
     */
    void onTouchOutside(View view, MotionEvent motionEvent);
}
