/*
 * Follows the first two pointers of a touch stream. Each event recomputes their midpoint and the
 * span vector from pointer 0 to pointer 1, then asks the listener to begin when no gesture is
 * running, or reports onScale on a move while one is. The gesture ends on up, cancel, or a pointer
 * leaving while two or fewer are down.
 */
package holi.photo.frame.editor.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector for StickerTouchListener. While two pointers are down it reports
 * the gesture's focus (the midpoint) and the span vector from the first pointer to the second, in
 * the coordinates of the events it is given.
 */
public class ScaleDetector {

    public static class ScaleListener {
        public boolean onScaleBegin(View view, ScaleDetector detector) {
            return true;
        }

        public boolean onScale(View view, ScaleDetector detector) {
            return true;
        }

        public void onScaleEnd(View view, ScaleDetector detector) {
        }
    }

    private final ScaleListener listener;
    private final AngleTracker currentSpanVector = new AngleTracker();
    private boolean inProgress;
    private float focusX;
    private float focusY;

    public ScaleDetector(ScaleListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // A POINTER_UP with three fingers down leaves two, so the gesture keeps going; with two
        // down it drops to one and ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() <= 2) {
            if (inProgress) {
                listener.onScaleEnd(view, this);
                inProgress = false;
            }
            return true;
        }
        // With one finger there is no span, so nothing is computed or reported.
        if (event.getPointerCount() < 2) {
            return true;
        }
        // Only pointers 0 and 1 count; a third finger does not change the vector or the focus.
        currentSpanVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        focusX = (event.getX(0) + event.getX(1)) / 2f;
        focusY = (event.getY(0) + event.getY(1)) / 2f;
        if (!inProgress) {
            // If onScaleBegin returns false, the next event with two fingers asks again, and
            // onScale is never called until one call returns true.
            inProgress = listener.onScaleBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            listener.onScale(view, this);
        }
        return true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public AngleTracker getCurrentSpanVector() {
        // The same instance is returned every time and is overwritten by the next event, so
        // callers must copy it to keep an old value.
        return currentSpanVector;
    }
}
