package holi.photo.frame.editor.ui;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Two-finger measures of a touch event, from its first two pointers.
 */
public class MotionEventUtils {

    /**
     * The distance between the two fingers, in pixels.
     */
    public static float getSpacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Sets point to the middle between the two fingers.
     */
    public static void setMidPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * The angle of the line from the second finger to the first, in degrees.
     */
    public static float getRotation(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
