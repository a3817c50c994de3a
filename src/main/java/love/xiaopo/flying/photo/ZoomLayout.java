/*
 * Lets the first child be pinch-zoomed between 1x and 8x and, once zoomed in, dragged, by setting
 * scale and translation on that child. Every touch first updates a drag state machine, then goes
 * to a ScaleGestureDetector whose onScale changes scale. After that the offset is clamped to the
 * zoomed bounds and applied. dx/dy hold the live offset, and prevDx/prevDy hold the offset
 * committed at the last finger-up, which is the base for the next drag. An optional ZoomListener
 * hears touch down and up, scale changes and the end of a pinch.
 */
package love.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import holi.photo.frame.editor.AppLog;

public class ZoomLayout
        extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private enum TouchMode {
        NONE, DRAG, ZOOM
    }

    /**
     * Current translation of the child, clamped by constrainTranslation.
     */
    private float dx = 0, dy = 0;
    private boolean enableTouch = true;

    /**
     * Last accepted pinch factor; 0 means there is no reference factor yet.
     */
    private float previousScaleFactor = 0;

    private TouchMode mode = TouchMode.NONE;
    private float prevDx = 0, prevDy = 0, scale = 1f;

    /**
     * Finger position minus the committed offset at touch-down. For example, with prevDx 50 and a
     * touch-down at x 200 the origin is 150, and a move to x 230 gives dx 80, continuing from
     * where the last drag ended.
     */
    private float dragOriginX = 0, dragOriginY = 0;

    private ZoomListener listener;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupTouch(context);
    }

    // 1 = touch down, 2 = touch up
    private void setTouch(int action) {
        if (listener == null)
            return;
        switch (action) {
            case 1:
                listener.onTouchDown();
                break;

            case 2:
                listener.onTouchUp();
                break;
        }
    }

    private void setupTouch(Context context) {
        final ScaleGestureDetector detector = new ScaleGestureDetector(context, this);

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A disabled layout still returns true, so it consumes touches without acting on
                // them.
                if (enableTouch == false)
                    return true;

                // ACTION_MASK strips the pointer index so that the multi-touch POINTER_DOWN and
                // POINTER_UP actions match.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        setTouch(1);

                        AppLog.debug("ZoomLayout", "DOWN");

                        // At scale 1 the mode stays NONE, so an unzoomed view cannot be dragged.
                        if (scale > 1) {
                            mode = TouchMode.DRAG;

                            dragOriginX = event.getX() - prevDx;
                            dragOriginY = event.getY() - prevDy;
                        }
                        break;

                    case MotionEvent.ACTION_UP:

                        AppLog.debug("ZoomLayout", "UP");
                        setTouch(2);

                        mode = TouchMode.NONE;

                        // Commits the offset so the next drag starts from it rather than from
                        // zero.
                        prevDx = dx;
                        prevDy = dy;
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = TouchMode.ZOOM;
                        break;

                    // Lifting one finger of a pinch ends the gesture; the remaining finger does
                    // not drag until a new ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = TouchMode.NONE;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == TouchMode.DRAG) {
                            dx = event.getX() - dragOriginX;
                            dy = event.getY() - dragOriginY;
                        }
                        break;
                }

                detector.onTouchEvent(event);

                // Clamping and applying happen only while dragging or zooming.
                if ((mode == TouchMode.DRAG && scale >= 1) || mode == TouchMode.ZOOM) {
                    constrainTranslation();
                }
                return true;
            }
        });
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public float getPrevDx() {
        return prevDx;
    }

    public float getPrevDy() {
        return prevDy;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();


        AppLog.debug("ZoomLayout", "onScale" + scaleFactor);

        // A factor is accepted when there is no reference yet or it has the same sign as the
        // previous one. Otherwise scale is left unchanged for this event and the reference is
        // reset to 0.
        if (previousScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(previousScaleFactor))) {
            scale *= scaleFactor;
            // For example, 6 × 1.5 = 9 is clamped to 8, and 1 × 0.8 = 0.8 is clamped to 1.
            scale = Math.max(1f, Math.min(scale, 8.0f));

            if (listener != null)
                listener.onScaleChanged(scale);
            previousScaleFactor = scaleFactor;
        } else {
            previousScaleFactor = 0;
        }

        if (listener != null) {
            // Receives 0 after a rejected step.
            listener.onScaleFactorChanged(previousScaleFactor);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        AppLog.debug("ZoomLayout", "onScaleBegin");
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        AppLog.debug("ZoomLayout", "onScaleEnd");
        if (listener != null)
            listener.onScaleFinished(previousScaleFactor);
    }

    public void applyTransform() {
        View content = getContentView();
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setTranslationX(dx);
        content.setTranslationY(dy);
    }

    public void constrainTranslation() {
        // Stops the parent from intercepting the rest of this gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        // This simplifies to width × (scale − 1) / 2. For example, a 400px child at scale 2 may
        // move ±200px, and at scale 1 the limit is 0, so no offset is allowed.
        float maxTranslationX = ((float) getContentView().getWidth() - (float) getContentView()
                .getWidth() / scale) / 2f * scale;
        float maxTranslationY = ((float) getContentView().getHeight() - (float) getContentView()
                .getHeight() / scale) / 2f * scale;

        dx = Math.min(Math.max(dx, -maxTranslationX), maxTranslationX);
        dy = Math.min(Math.max(dy, -maxTranslationY), maxTranslationY);

        AppLog.debug("ZoomLayout", "Width: " + getContentView().getWidth() + ", scale " + scale +
                ", dx " + dx + ", max " + maxTranslationX);

        applyTransform();
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    /**
     * The value is only stored and is not clamped; the view changes when applyTransform runs.
     */
    public void setLastScale(float scale) {
        this.scale = scale;
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    /**
     * The zoom acts on the first child only; applyTransform, constrainTranslation and reset call
     * methods on it.
     */
    public View getContentView() {
        return getChildAt(0);
    }

    /**
     * Puts the child back to identity and zeroes both the live and committed offsets, so the next
     * drag starts from the centre.
     */
    public void reset() {
        // Reset zoom
        View content = getContentView();
        content.setScaleX(1f);
        content.setScaleY(1f);
        content.setTranslationX(-0f);
        content.setTranslationY(-0f);

        setLastScale(1f);
        setTranslation(-0f, 0f);
    }

    /**
     * Sets both the live and committed offsets; the view is not updated until applyTransform runs.
     */
    public void setTranslation(float x, float y) {
        dx = x;
        dy = y;
        prevDx = dx;
        prevDy = dy;
    }
}
