/*
 * Turns a two-finger touch stream into a rotation angle. It records the first finger's id on
 * ACTION_DOWN and takes the start positions of both fingers when the second lands. On each move it
 * measures the angle between the line through those start points and the line through the current
 * points, stores it and notifies the listener. The start coordinates are set only on
 * ACTION_POINTER_DOWN, so the angle is the total turn since the second finger went down, not the
 * change since the previous move.
 */
package holi.photo.frame.editor.widget;

import android.view.MotionEvent;

public class RotationGestureDetector {
    public interface RotationListener {
        void onRotate(RotationGestureDetector det);
    }

    private float firstX, firstY, secondX, secondY;
    private int firstPointerId = -1;
    private int secondPointerId = -1;

    private RotationListener listener;
    /**
     * Last rotation in degrees; it keeps its value after the fingers lift, until the next
     * two-finger move.
     */
    private float angle;

    public RotationGestureDetector(RotationListener listener) {
        this.listener = listener;
    }


    /**
     * Computes the change in rotation between line A, through (a0, a1) and (b0, b1),
     * and line B, through (c0, c1) and (d0, d1)
     * @return the change in rotation between lines A and B in degrees, between -180 and 180
     */
    private float computeRotation(float a0, float a1, float b0, float b1,
                                  float c0, float c1, float d0, float d1) {
        float rot1 = (float) Math.atan2(a1-b1, a0-b0);
        float rot2 = (float) Math.atan2(c1-d1, c0-d0);
        // rot1-rot2 in degrees lies in (-360, 360), and % keeps its sign; the two checks below
        // fold it into [-180, 180], so a raw difference of 270 becomes -90.
        float rot = (float) Math.toDegrees(rot1-rot2) % 360;

        if ( rot < -180.f)
            rot += 360.0f;
        if ( rot > 180.f)
            rot-= 360.0f;
        return rot;
    }

    public float getAngle() { return angle; }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only the id is kept here; positions are captured when a second finger lands.
                firstPointerId = event.getPointerId(event.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A third finger going down replaces the second pointer id and restarts the
                // gesture from fresh start positions.
                secondPointerId = event.getPointerId(event.getActionIndex());
                int firstIndex = event.findPointerIndex(firstPointerId);
                int secondIndex = event.findPointerIndex(secondPointerId);
                int count = event.getPointerCount();

                // Invalid pointer indices drop the second pointer
                if((firstIndex < 0) ||(firstIndex >= count)) {
                    secondPointerId = -1;
                    break;
                }
                if((secondIndex < 0) || (secondIndex >= count) ) {
                    secondPointerId = -1;
                    break;
                }

                firstX = event.getX(firstIndex);
                firstY = event.getY(firstIndex);
                secondX = event.getX(secondIndex);
                secondY = event.getY(secondIndex);

            } break;
            case MotionEvent.ACTION_MOVE:
            {
                // Moves before a second finger lands, or after a tracked finger has lifted, are
                // ignored.
                if (firstPointerId == -1 || secondPointerId == -1)
                    break;

                int firstIndex = event.findPointerIndex(firstPointerId);
                int secondIndex = event.findPointerIndex(secondPointerId);
                int count = event.getPointerCount();

                if((firstIndex < 0) ||(firstIndex >= count)) {
                    break;
                }
                if((secondIndex < 0) || (secondIndex >= count) )
                    break;

                float firstNewX = event.getX(event.findPointerIndex(firstPointerId));
                float firstNewY = event.getY(event.findPointerIndex(firstPointerId));
                float secondNewX = event.getX(event.findPointerIndex(secondPointerId));
                float secondNewY = event.getY(event.findPointerIndex(secondPointerId));

                // Both lines are built second-then-first, so the result is the starting direction
                // minus the current direction of the vector from the first finger to the second.
                angle = computeRotation(secondX, secondY, firstX, firstY, secondNewX, secondNewY, firstNewX, firstNewY);

                if (listener != null) {
                    listener.onRotate(this);
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_UP:
                // Any non-primary finger lifting ends the rotation, even a third finger while both
                // tracked fingers stay down.
                secondPointerId = -1;
                break;
            case MotionEvent.ACTION_UP:
                firstPointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                firstPointerId = -1;
                secondPointerId = -1;
                break;
        }
        // Returns true for every event, whichever action it carries.
        return true;

    }
}
