/*
 * Text editing layer placed over the picture. It takes copies of the texts, maps them into screen
 * space and draws each one through its own matrix. Touch events decide between a drag, which moves
 * the text under the finger, and a tap. A tap on a text goes to the TextEditListener. A tap
 * elsewhere goes to the TextApplyListener.
 */
package holi.photo.frame.editor.canvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * Text editing over the mirror picture. It works on copies of the texts, in screen coordinates: a
 * text is dragged to move it and tapped to edit it; a tap beside the texts closes the editor and
 * hands them over. While canvasLocked is set, touches are ignored.
 */
public class CanvasState extends View {
    /**
     * This field is static, so it is shared by every instance. Each constructor resets it to
     * false.
     */
    public static boolean canvasLocked;

    /**
     * List order is the drawing order: later items are painted on top and are hit first by
     * findText.
     */
    private final ArrayList<TextData> items = new ArrayList<>();
    private final TextEditListener editListener;
    private TextApplyListener applyListener;
    private final int touchSlop;
    private TextData touched;
    /**
     * downX and downY measure the slop from the touch-down point. lastX and lastY give the step
     * between move events.
     */
    private float downX, downY, lastX, lastY;
    private boolean moved;

    /**
     * Each copy gets viewMatrix appended, so its matrix maps text coordinates straight to the
     * screen. The caller's list and its matrices are not changed.
     */
    public CanvasState(Context context, ArrayList<TextData> texts, Matrix viewMatrix, TextEditListener editListener) {
        super(context);
        this.editListener = editListener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        canvasLocked = false;
        for (TextData text : texts) {
            TextData copy = new TextData(text);
            copy.matrix.postConcat(viewMatrix);
            items.add(copy);
        }
    }

    public void setApplyTextListener(TextApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    /**
     * A text that is already here (it was edited) is only redrawn.
     */
    public void addTextData(TextData textData) {
        // TextData does not override equals, so this check compares references. An edited text is
        // found here only if it is the same object.
        if (!items.contains(textData)) {
            items.add(textData);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TextData text : items) {
            canvas.save();
            canvas.concat(text.matrix);
            canvas.drawText(text.text, text.x, text.y, text.paint);
            canvas.restore();
        }
    }

    /**
     * Text bounds are measured around the baseline origin, moved to (x, y) and mapped through the
     * matrix. Example: bounds (0,-30,100,8) at (20,50) give (20,20,120,58) before mapping.
     */
    private TextData findText(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            TextData text = items.get(i);
            Rect bounds = new Rect();
            text.paint.getTextBounds(text.text, 0, text.text.length(), bounds);
            RectF area = new RectF(bounds);
            area.offset(text.x, text.y);
            text.matrix.mapRect(area);
            if (area.contains(x, y)) {
                return text;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canvasLocked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = findText(event.getX(), event.getY());
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes touchSlop, moved stays true until the next ACTION_DOWN.
                // Movement within the slop is not applied to the text.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (touched != null && moved) {
                    // The step since the previous event is appended in screen space, because the
                    // matrix is already in screen coordinates.
                    touched.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (touched != null) {
                        editListener.onTextRequested(touched);
                    } else if (applyListener != null) {
                        if (items.isEmpty()) {
                            applyListener.onTextDone();
                        } else {
                            // The listener gets a new list holding the same TextData objects, with
                            // matrices still in screen coordinates.
                            applyListener.onTextsApplied(new ArrayList<>(items));
                        }
                    }
                }
                // Clearing this stops a later gesture that starts on empty space from moving the
                // previous text.
                touched = null;
                return true;
            default:
                return true;
        }
    }
}
