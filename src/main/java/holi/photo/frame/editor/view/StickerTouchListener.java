/*
 * Lets a finger drag a view and a two-finger gesture rotate it, and snaps the rotation when the
 * finger lifts. Every event goes first to a ScaleDetector, whose inner listener produces rotation
 * deltas, and then to an optional GestureDetector. After that a single tracked pointer moves the
 * view by changing its translation. On touch down the view's border is shown and a TouchCallback
 * gets down, move and up events. The gesture state lives in instance fields, so each view needs
 * its own listener.
 */
package holi.photo.frame.editor.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import holi.photo.frame.editor.AppLog;

public class StickerTouchListener implements View.OnTouchListener {
   GestureDetector gestureDetector = null;
    private TouchCallback callback = null;
    /**
     * Id of the pointer that drives dragging; -1 means none, and findPointerIndex then returns -1,
     * so moves are ignored until the next ACTION_DOWN.
     */
    private int activePointerId = -1;
    public boolean rotationEnabled = true;
    /**
     * Both flags must allow it for a rotation to happen: rotationEnabled forces the delta to 0,
     * and rotatable skips setRotation altogether.
     */
    public boolean rotatable = false;
    public boolean movable = true;
    /**
     * Last anchor point in the view's own coordinates, set on down and when the tracked pointer
     * changes.
     */
    private float lastTouchX;
    private float lastTouchY;

    private ScaleDetector scaleDetector = new ScaleDetector(new ScaleRotateListener());


    /**
     * Scale limits are never applied to the view.
     */
    public float maxScale = 8.0f;
    public float minScale = 0.5f;




    private class RotationDelta {
        public float delta;
    }

    /**
     * Wraps one turn only, e.g. 190 becomes -170 and -200 becomes 160, so results stay within
     * [-180, 180] only for inputs inside (-540, 540).
     */
    private static float normalizeAngle(float angle) {
        if (angle > 180) {
            angle -= 360;
        } else if (angle < -180) {
            angle += 360;
        }
        return angle;
    }

    private void applyRotation(View view, RotationDelta delta) {
        if(rotatable) {
            view.setRotation(normalizeAngle(view.getRotation() + delta.delta));
        }
    }

    private static void translateView(View view, float dx, float dy) {
        float[] translate = new float[] {dx, dy};

        // The finger delta is in the view's local, rotated and scaled frame, so it is mapped
        // through the view's matrix to get the matching change in parent translation.
        view.getMatrix().mapVectors(translate);
        view.setTranslationX(view.getTranslationX() + translate[0]);
        view.setTranslationY(view.getTranslationY() + translate[1]);
    }

    public StickerTouchListener setRotatable(boolean rotatable) {
        this.rotatable = rotatable;
        return this;
    }

    public StickerTouchListener setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
        return this;
    }

    public interface TouchCallback {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void onTouchMove(View view);
    }

    public StickerTouchListener setCallback(TouchCallback callback) {
        this.callback = callback;
        return this;
    }





    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The scale detector sees every event before the movable check, so two-finger rotation
        // still works when dragging is disabled.
        scaleDetector.onTouchEvent(view, motionEvent);
        // Throws ClassCastException unless the parent is a RelativeLayout; a null parent is
        // tolerated below.
        RelativeLayout parentLayout = (RelativeLayout) view.getParent();
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }

        // Unmovable views consume the event without callbacks, border or rotation snapping.
        if(!movable)
            return true;

        int action = motionEvent.getAction();
        switch (motionEvent.getActionMasked() & action) {
            case MotionEvent.ACTION_DOWN:
                // Stops an ancestor such as a scrolling container from taking over the gesture.
                if (parentLayout != null)
                    parentLayout.requestDisallowInterceptTouchEvent(true);

                if (callback != null) {
                    this.callback.onTouchDown(view);
                }

                if(view instanceof BorderView)
                {
                    ((BorderView) view).setBorderVisibility(true);

                }

                if(view instanceof StickerView2)
                {
                    ((StickerView2) view).setBorderVisibility(true);

                }

                lastTouchX = motionEvent.getX();
                lastTouchY = motionEvent.getY();

                activePointerId = motionEvent.getPointerId(0);
                break;



            case MotionEvent.ACTION_POINTER_UP: {
                // The index of the lifted pointer is packed into the action bits, so it is masked
                // and shifted out of the raw action.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = motionEvent.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // When the tracked pointer lifts, tracking moves to the other of the first two
                    // pointers, e.g. lifting index 0 switches to index 1, and the anchor is reset
                    // there so the view does not jump.
                    final int newPointerIndex = (pointerIndex == 0 ? 1 : 0);
                    lastTouchX = motionEvent.getX(newPointerIndex);
                    lastTouchY = motionEvent.getY(newPointerIndex);
                    activePointerId = motionEvent.getPointerId(newPointerIndex);
                }
                break;
            }





            case MotionEvent.ACTION_MOVE:
                if (parentLayout != null) {
                    parentLayout.requestDisallowInterceptTouchEvent(true);

                }

                if (callback != null) {
                    this.callback.onTouchMove(view);
                }

                int pointerIndex = motionEvent.findPointerIndex(activePointerId);

                if (pointerIndex != -1) {
                    float currentX = motionEvent.getX(pointerIndex);
                    float currentY = motionEvent.getY(pointerIndex);
                    // While a two-finger gesture is in progress the view is only rotated, not
                    // dragged.
                    if (!scaleDetector.isInProgress()) {
                        // The anchor is not updated, because the view moves with the finger and
                        // the finger's local coordinates stay near the anchor.
                        translateView(view, currentX - lastTouchX, currentY - lastTouchY);

                    }
                }
                break;


            case MotionEvent.ACTION_UP:


                activePointerId = -1;
                if (callback != null) {
                    this.callback.onTouchUp(view);
                }




                // Snap the rotation to 0, 90 or 180 degrees when within 5 degrees of it
                float rotation = view.getRotation();

                // The windows do not overlap, so at most one branch fires: 87 becomes 90, -3
                // becomes -0.0, 176 becomes 180 and -178 becomes -180, while 40 stays as is.
                if (Math.abs(90 - Math.abs(rotation)) <= 5) {
                    if (rotation > 0)
                        rotation = 90;
                    else
                        rotation = -90;
                }
                if (Math.abs(0 - Math.abs(rotation)) <= 5) {
                    if (rotation > 0)
                        rotation = 0;
                    else
                        rotation = -0.0f;
                }
                if (Math.abs(180 - Math.abs(rotation)) <= 5) {
                    if (rotation > 0)
                        rotation = 180;
                    else
                        rotation = -180;
                }

                view.setRotation(rotation);
                AppLog.info("testing", "Final Rotation : " + rotation);

                break;


            // A cancelled gesture only drops the tracked pointer, with no up callback and no
            // snapping.
            case MotionEvent.ACTION_CANCEL:


                activePointerId = -1;
                break;
        }

        return true;
    }


    private class ScaleRotateListener extends ScaleDetector.ScaleListener {
        private AngleTracker angleTracker = new AngleTracker();
        private float focusX;
        private float focusY;

        @Override
        public boolean onScaleBegin(View view, ScaleDetector scaleDetector) {

            focusX = scaleDetector.getFocusX();
            focusY = scaleDetector.getFocusY();

            // Record the initial angle when scaling begins
            angleTracker.set(scaleDetector.getCurrentSpanVector());

            return true;
        }

        @Override
        public boolean onScale(View v, ScaleDetector detector) {

            RotationDelta delta = new RotationDelta();

            // The delta is measured against the angle that angleTracker recorded when the gesture
            // began.
            delta.delta = (rotationEnabled) ? AngleTracker.getAngle(angleTracker, detector.getCurrentSpanVector()) : 0;

            applyRotation(v, delta);

            return false;
        }
    }
}
