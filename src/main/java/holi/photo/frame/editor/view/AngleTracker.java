package holi.photo.frame.editor.view;

import android.graphics.PointF;

/**
 * A two-finger span vector. getAngle gives the signed angle in degrees that turns the first
 * vector onto the second.
 */
public class AngleTracker extends PointF {

    public AngleTracker() {
    }

    public AngleTracker(float x, float y) {
        super(x, y);
    }

    public static float getAngle(AngleTracker from, AngleTracker to) {
        double fromAngle = Math.atan2(from.y, from.x);
        double toAngle = Math.atan2(to.y, to.x);
        // The difference is not wrapped, so it can fall anywhere between -360 and 360. For
        // example, going from 170° to -170° gives -340, not 20.
        return (float) Math.toDegrees(toAngle - fromAngle);
    }
}
