package holi.photo.frame.editor.ui;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Two-finger gesture measures: the distance, the midpoint and the angle (degrees) between the
 * first two pointers.
 */
public class MotionEventUtils {
    /**
     * Needs at least two pointers, since getX(1) throws on a single-pointer event.
     */
    public static float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static void getMidPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    public static float getAngle(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        // Pointers at (0,0) and (3,4) give a spacing of 5, a midpoint of (1.5, 2) and an angle of
        // about -126.87 degrees. atan2 keeps the result in -180 to 180.
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
