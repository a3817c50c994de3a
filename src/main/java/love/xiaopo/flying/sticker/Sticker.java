/*
 * A drawable sized by its intrinsic width and height and placed by one matrix that callers change
 * directly through getMatrix.
 */
package love.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * One item on the StickerView canvas: a drawable placed by its own matrix.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    public abstract Drawable getDrawable();

    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() {
        return getDrawable().getIntrinsicWidth();
    }

    public int getHeight() {
        return getDrawable().getIntrinsicHeight();
    }

    public void setAlpha(int alpha) {
        getDrawable().setAlpha(alpha);
    }

    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix from affecting whatever is drawn next.
        canvas.save();
        canvas.concat(matrix);
        // Bounds are reset at the origin on every draw, so the matrix alone decides where the
        // sticker appears.
        getDrawable().setBounds(0, 0, getWidth(), getHeight());
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
