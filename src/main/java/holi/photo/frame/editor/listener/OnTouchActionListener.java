package holi.photo.frame.editor.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told when a view with CommonUtils press feedback is released inside its bounds.
 */
public interface OnTouchActionListener {
    /**
     * motionEvent is the event that ended the touch inside the view.
     */
    void onTouchAction(View view, MotionEvent motionEvent);
}
