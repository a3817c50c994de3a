/*
 * Bundles a source rectangle with its rounded integer bounds and caller-supplied rectangles,
 * matrices, an index and a count. The bounds are kept in step through setSourceRect and
 * updateBounds.
 */
package holi.photo.frame.editor.ui.utils;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class FrameTransform {
    private RectF sourceRect;
    /**
     * Integer copy of sourceRect. Each edge is rounded, so (0.4, 1.6, 10.6, 20.2) becomes (0, 2,
     * 11, 20).
     */
    private Rect bounds = new Rect();
    public int index;
    public RectF rectF;
    public RectF rectG;
    public RectF rectH;
    public RectF rectI;
    public RectF rectJ;
    public Matrix matrixC;
    public Matrix matrixD;
    public Matrix matrixE;
    public int count;

    public FrameTransform(int index, RectF sourceRect, RectF rectF, RectF rectG, RectF rectH, RectF rectI, Matrix matrixC, Matrix matrixD, Matrix matrixE, int count, RectF rectJ) {
        this.index = index;
        this.sourceRect = sourceRect;
        // Fills bounds from the stored rect; later edits must go through setSourceRect or be
        // followed by updateBounds.
        sourceRect.round(bounds);
        this.rectF = rectF;
        this.rectG = rectG;
        this.rectH = rectH;
        this.rectI = rectI;
        this.matrixC = matrixC;
        this.matrixD = matrixD;
        this.matrixE = matrixE;
        this.count = count;
        this.rectJ = rectJ;
    }

    /**
     * This shorter form leaves rectH, rectI, matrixD and matrixE null.
     */
    public FrameTransform(int index, RectF sourceRect, RectF rectF, RectF rectG, Matrix matrixC, int count, RectF rectJ) {
        this.index = index;
        this.sourceRect = sourceRect;
        sourceRect.round(bounds);
        this.rectF = rectF;
        this.rectG = rectG;
        this.matrixC = matrixC;
        this.count = count;
        this.rectJ = rectJ;
    }

    public Rect getBounds() {
        return bounds;
    }

    public RectF getSourceRect() {
        return sourceRect;
    }

    public void setSourceRect(RectF sourceRect) {
        // Copies values into the rect passed at construction rather than replacing it, so any
        // other holder of that RectF sees the change.
        this.sourceRect.set(sourceRect);
        this.updateBounds();
    }

    /**
     * Call after changing the rect returned by getSourceRect in place; otherwise getBounds stays
     * stale.
     */
    public void updateBounds() {
        this.sourceRect.round(this.bounds);
    }
}
