/*
 * A single cell of a photo collage or frame editor: it keeps an original bitmap and a display
 * bitmap, and draws the display one through a matrix that the user pans, pinch-zooms and, in
 * PHOTO_FRAME mode, rotates. Public zoom, flip and rotate calls go through applyTransform. Flips
 * change both bitmaps, while rotations rebuild the display bitmap from the original, scaled so it
 * covers the view. onLayout records the view size and marks a pending auto-fill, which
 * autoFillBitmap performs on the next touch-down or rotation. After every handled touch event,
 * constrainMatrix keeps the image from exposing empty space when PHOTO_COLLAGE constraints are on.
 * The touch listener is registered only if the collage type is PHOTO_COLLAGE at construction.
 */
package holi.photo.frame.editor.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;
import holi.photo.frame.editor.listener.CollageActionListener;
import holi.photo.frame.editor.ui.EditorState;
import holi.photo.frame.editor.ui.ManagerCollage;
import holi.photo.frame.editor.ui.MotionEventUtils;
import holi.photo.frame.editor.ui.types.CollageType;
import holi.photo.frame.editor.ui.types.TransformType;

public class ImageViewCollage extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Unscaled source image; rotations are applied to it and every refit scales from it, so flips
     * are applied here too to keep them across a later rotation.
     */
    private Bitmap bitmapOrigin;
    private CollageItemContainer collageItemContainer;
    /**
     * Bitmap currently shown, possibly a scaled copy of bitmapOrigin; setImageBitmap keeps it in
     * step with what the view draws.
     */
    private Bitmap displayBitmap;
    private float startAngle = 0;
    /**
     * Width and height are set only in onLayout; until then they stay 0, so fit and fill
     * comparisons treat any bitmap as large enough.
     */
    private int viewHeight=0;

    /**
     * Set by onLayout, by rotations and by setAutoFillBitmap; autoFillBitmap acts only while it is
     * set and always clears it.
     */
    private boolean autoFillPending = false;
    /**
     * Non-null only between a second finger going down and a pointer going up, which enables
     * rotation in a move.
     */
    private float[] pointerCoords = null;
    /**
     * Polygon in view coordinates; a touch-down outside it is not handled by this cell.
     */
    public PointF[] listPointOfPath = null;
    /**
     * Live matrix that is pushed to the view; setImageBitmap resets it to identity.
     */
    private Matrix imageMatrix = new Matrix();
    // 0 = none, 1 = drag, 2 = zoom / rotate
    private int touchMode = 0;
    private float currentAngle = 0;
    private float startSpacing = 1f;
    private PointF savedScale = new PointF();
    private PointF savedTranslation = new PointF();
    private PointF midPoint = new PointF();
    private float lastRotation = 0;
    /**
     * Matrix and finger position at the start of a drag or pinch; each move rebuilds imageMatrix
     * from them instead of adding small steps.
     */
    private Matrix savedMatrix = new Matrix();
    private PointF startPoint = new PointF();
    private int viewWidth = 0;


    public ImageViewCollage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupCollageMode();
    }
    /**
     * A 90 or -90 degree turn swaps the result's width and height; any other type gives an
     * identity-matrix copy.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, TransformType bitmapTransform) {
        Matrix matrix = new Matrix();
        if(bitmapTransform==TransformType.ROTATE_R){
            matrix.postRotate(90);
        }
        if(bitmapTransform==TransformType.ROTATE_L){
            matrix.postRotate(-90);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
    /**
     * FLIP_V mirrors top to bottom and FLIP_H mirrors left to right; any other type leaves the
     * matrix as identity.
     */
    private Bitmap flipBitmap(Bitmap bitmap, TransformType bitmapTransform) {
        Matrix matrix = new Matrix();

        if(bitmapTransform==TransformType.FLIP_V){
            matrix.postScale(1, -1);
        }
        if(bitmapTransform==TransformType.FLIP_H){
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
    /**
     * Flips keep the current pan and zoom, zooms only change the matrix, and rotations refit the
     * image to the view, dropping pan and zoom.
     */
    private void applyTransform(TransformType bitmapTransform) {
        switch (bitmapTransform){
            case FLIP_H: {
                Bitmap temp;
                // setImageBitmap resets the matrix, so scale and translation are saved before the
                // swap and written back after it.
                saveScaleAndTranslation();
                temp = flipBitmap(displayBitmap, TransformType.FLIP_H);
                displayBitmap = temp;
                // The original is flipped as well, so a later rotation or auto-fill, which rebuild
                // from it, keeps the flip.
                temp = flipBitmap(bitmapOrigin, TransformType.FLIP_H);
                bitmapOrigin = temp;
                setImageBitmap(displayBitmap);
                restoreScaleAndTranslation();
                break;
            }

            case FLIP_V:{
                Bitmap temp;
                saveScaleAndTranslation();
                temp=flipBitmap(displayBitmap, TransformType.FLIP_V);
                displayBitmap = temp;
                temp=flipBitmap(bitmapOrigin, TransformType.FLIP_V);
                bitmapOrigin = temp;
                setImageBitmap(displayBitmap);
                restoreScaleAndTranslation();
                break;
            }

            case ZOOM_IN:{
                // Adds 0.02 to both scale entries, for example 1.0 becomes 1.02; zoom then limits
                // the result.
                zoom(0.02f);
                break;
            }

            case ZOOM_OUT:{
                zoom(-0.02f);
                break;
            }

            case ROTATE_L:
                // Only the original is rotated; fitBitmapToView then replaces the display bitmap
                // and resets the matrix.
                bitmapOrigin = rotateBitmap(bitmapOrigin, TransformType.ROTATE_L);
                fitBitmapToView();
                // Forced so the fill check runs at once, scaling the new display bitmap up if it
                // no longer covers the view.
                autoFillPending = true;
                autoFillBitmap();
                break;

            case ROTATE_R:
                bitmapOrigin = rotateBitmap(bitmapOrigin, TransformType.ROTATE_R);
                fitBitmapToView();
                autoFillPending = true;
                autoFillBitmap();
                break;
        }
    }
    /**
     * Only scale and translation entries are kept; skew and rotation entries come from whatever
     * matrix exists when restoring.
     */
    private void saveScaleAndTranslation(){
        float[] matrixValues = new float[9];
        imageMatrix.getValues(matrixValues);
        savedScale.set(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);
        savedTranslation.set(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
    }
    /**
     * Writes the saved values into the current matrix, which is identity after setImageBitmap, and
     * applies it to the view.
     */
    private void restoreScaleAndTranslation() {
        float[] matrixValues = new float[9];
        imageMatrix.getValues(matrixValues);
        matrixValues[Matrix.MTRANS_X] = savedTranslation.x;
        matrixValues[Matrix.MTRANS_Y] = savedTranslation.y;
        matrixValues[Matrix.MSCALE_X] = savedScale.x;
        matrixValues[Matrix.MSCALE_Y] = savedScale.y;
        imageMatrix.setValues(matrixValues);
        setImageMatrix(imageMatrix);
    }
    /**
     * Shows the original as is when it fits inside the view, otherwise a copy scaled to cover the
     * view while keeping its aspect ratio.
     */
    private void fitBitmapToView() {
        if (bitmapOrigin == null || bitmapOrigin.getWidth() <= 0 || bitmapOrigin.getHeight() <= 0)
            return;
        float width=bitmapOrigin.getWidth();
        float height=bitmapOrigin.getHeight();

        // Scaling happens only when the bitmap is wider or taller than the view.
        if(width>viewWidth ||height>viewHeight){

        }else{
            setImageBitmap(bitmapOrigin);
            return;
        }
        // Example: a 2000x1000 original in a 500x400 view gives w 500 and h 250; h is under 400,
        // so h becomes 400 and w becomes 800, a cover of 800x400.
        float w = viewWidth;
        float h = (w * bitmapOrigin.getHeight()) / bitmapOrigin.getWidth();
        if (h < viewHeight) {
            h = viewHeight;
            w = (bitmapOrigin.getWidth() * h) / bitmapOrigin.getHeight();
        }
        // Height is passed before width here.
        setImageBitmap(CommonUtils.getInstance().scaleBitmap(bitmapOrigin, (int) h, (int) w));
    }
    /**
     * Only PHOTO_COLLAGE cells listen for touches and draw through a matrix; other types keep the
     * default scale type.
     */
    private void setupCollageMode() {
        if (EditorState.collageType == CollageType.PHOTO_COLLAGE) {
            setOnTouchListener(this);
            setScaleType(ImageView.ScaleType.MATRIX);
        }
    }
    /**
     * Changes both scale entries by the same step and leaves translation unchanged, so zoom grows
     * from the top-left corner of the image.
     */
    private void zoom(float zoomF) {
        float[] val = new float[9];
        imageMatrix.getValues(val);
        val[Matrix.MSCALE_X] += zoomF;
        val[Matrix.MSCALE_Y] += zoomF;
        if(EditorState.collageType == CollageType.PHOTO_COLLAGE){
            if(displayBitmap!=null) {
                float scaleYh = val[Matrix.MSCALE_Y] * displayBitmap.getHeight();
                float scalexw = val[Matrix.MSCALE_X] * displayBitmap.getWidth();
                // Example: an 800x400 display bitmap in a 500x400 view at scale 1.0 zoomed out to
                // 0.98 is 392 tall, below 400, so scale goes back to exactly 1 instead of the
                // previous value.
                if (scalexw < viewWidth || scaleYh < viewHeight) {
                    val[Matrix.MSCALE_X] = 1;
                    val[Matrix.MSCALE_Y] = 1;
                }
            }
        }else if(EditorState.collageType == CollageType.PHOTO_FRAME){
            // In frame mode the only limit is a minimum scale of 0.1.
            if(val[Matrix.MSCALE_X]<0.1f){
                val[Matrix.MSCALE_X]=0.1f;
                val[Matrix.MSCALE_Y]=0.1f;
            }
        }

        Logger.logError("TEST_ZOOM", "values[Matrix.MSCALE_X]   = "+val[Matrix.MSCALE_X]);
        imageMatrix.setValues(val);
        setImageMatrix(imageMatrix);
    }

    public void zoomIn() {
        applyTransform(TransformType.ZOOM_IN);
    }

    public void zoomOut() {
        applyTransform(TransformType.ZOOM_OUT);
    }
    public void flipHorizontal() {
        applyTransform(TransformType.FLIP_H);
    }

    public void flipVertical() {
        applyTransform(TransformType.FLIP_V);
    }
    public void rotateLeft() {
        applyTransform(TransformType.ROTATE_L);
    }
    public void rotateRight() {
        applyTransform(TransformType.ROTATE_R);
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }


    public CollageItemContainer getCollageItemContainer() {
        return collageItemContainer;
    }

    public PointF[] getListPointOfPath() {
        return listPointOfPath;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real size change updates the stored size and schedules a refill; the fill itself
        // waits for a touch-down, a rotation or an external autoFillBitmap call.
        if (changed){
            autoFillPending = true;
            viewWidth = right - left;
            viewHeight = bottom - top;
            Logger.logError("ImageViewCollage", "ImageViewCollage onLayout widthImageView = "+viewWidth);
            Logger.logError("ImageViewCollage", "ImageViewCollage onLayout heightImageView = "+viewHeight);
            Logger.logError("ImageViewCollage", " ");
        }
    }

    private boolean isTouchInsidePath(MotionEvent event) {
        PointF[] arrPointF = listPointOfPath;
        PointF touchPoint = new PointF(event.getX(), event.getY());
        return ManagerCollage.isPointInPolygon(arrPointF, touchPoint);
    }

    /**
     * Compares the displayed size, bitmap size times matrix scale, with the view, and when either
     * side is short replaces the display bitmap with a cover-scaled copy of the original, which
     * also resets the matrix.
     */
    public void autoFillBitmap() {
        if(autoFillPending) {
            float h, w;
            float[] matrixValue = new float[9];
            imageMatrix.getValues(matrixValue);
            if (displayBitmap != null) {
                if (displayBitmap.getWidth() > 0 && displayBitmap.getHeight() > 0) {
                    float scale_w = displayBitmap.getWidth() * matrixValue[Matrix.MSCALE_X];
                    float scale_h = displayBitmap.getHeight() * matrixValue[Matrix.MSCALE_Y];
                    Logger.logError("ImageViewCollage", "autoFillBitmap width = " + scale_w);
                    Logger.logError("ImageViewCollage", "autoFillBitmap height = " + scale_h);
                    Logger.logError("ImageViewCollage", " ");
                    // Example: a 300x300 display at scale 1 in a 500x400 view is too small; for a
                    // 300x300 original, w 500 gives h 500, which already exceeds 400, so the copy
                    // is 500x500.
                    if (scale_w < viewWidth || scale_h < viewHeight) {
                        w = viewWidth;
                        h = (w * bitmapOrigin.getHeight()) / bitmapOrigin.getWidth();
                        if (h < viewHeight) {
                            h = viewHeight;
                            w = (bitmapOrigin.getWidth() * h) / bitmapOrigin.getHeight();
                        }
                        Logger.logError("ImageViewCollage", "autoFillBitmap w = " + w);
                        Logger.logError("ImageViewCollage", "autoFillBitmap h = " + h);
                        Logger.logError("ImageViewCollage", " ");
                        setImageBitmap(CommonUtils.getInstance().scaleBitmap(bitmapOrigin, (int) h, (int) w));
                    }
                }
            }
            // Cleared even when nothing was rescaled, so one request triggers at most one check.
            autoFillPending = false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The shared listener sees every event, including touches that this cell then rejects.
        CollageActionListener touchListener = EditorState.collageActionListener;
        if(touchListener!=null) touchListener.onTouch(view, motionEvent);
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Returning false means this listener does not claim a gesture that starts outside
                // the cell's polygon.
                if (!isTouchInsidePath(motionEvent)) {
                    Logger.logError("CLICK", "Click ngoai vung");

                    return false;
                }
                CollageActionListener selectListener = EditorState.collageActionListener;
                if(selectListener!=null) {
                    selectListener.onItemSelected(collageItemContainer);
                    // Called on the shared listener after the cell is reported as selected.
                    EditorState.collageActionListener.setInteractionEnabled(false);
                }
                // A pending refill runs before savedMatrix is captured, so the drag starts from
                // the refilled state.
                autoFillBitmap();
                savedMatrix.set(imageMatrix);
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                touchMode = 1;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // The condition amounts to touchMode being 2; modes 0 and 1 fall to the plain drag
                // branch.
                if (touchMode != 1 && touchMode == 2) {
                    float spacing = MotionEventUtils.getSpacing(motionEvent);
                    imageMatrix.set(savedMatrix);
                    if (spacing > 10.0f) {
                        // Scale is relative to the spacing when the second finger went down and is
                        // applied about the midpoint then, for example 300 over 150 doubles the
                        // saved scale.
                        float scale = spacing / startSpacing;
                        Logger.logError("ImageViewCollage", " scale = " + scale);
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    // Rotation replaces the pinch translation and is only possible in PHOTO_FRAME
                    // mode with at least two pointers down.
                    if (pointerCoords != null && motionEvent.getPointerCount() >= 2 && EditorState.collageType == CollageType.PHOTO_FRAME) {
                        float rotation = MotionEventUtils.getAngle(motionEvent);
                        currentAngle = rotation;
                        float rotate = rotation - startAngle;
                        float[] matrixValue = new float[9];
                        imageMatrix.getValues(matrixValue);
                        // Pivot is the translation plus half the view size times the X scale; both
                        // axes use MSCALE_X.
                        imageMatrix.postRotate(rotate, matrixValue[Matrix.MTRANS_X] + ((getWidth() / 2) * matrixValue[Matrix.MSCALE_X]), matrixValue[Matrix.MTRANS_Y] + ((getHeight() / 2) * matrixValue[Matrix.MSCALE_X]));
                        lastRotation = rotate;
                        Logger.logError("ImageViewCollage", "rotateOld : " + lastRotation);

                    } else {
                        // Without rotation, the pinch also follows the primary finger's offset
                        // from startPoint.
                        imageMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);

                    }
                } else {
                    // Also runs in mode 0 after a pointer lifts, still measuring from the saved
                    // matrix and start point of the earlier gesture.
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Clearing pointerCoords disables rotation until two fingers are down again.
                touchMode = 0;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // savedMatrix, startPoint and the midpoint are replaced only when the fingers are
                // far enough apart to enter zoom mode.
                startSpacing = MotionEventUtils.getSpacing(motionEvent);
                if (startSpacing  > 10f) {
                    savedMatrix.set(imageMatrix);
                    startPoint.set(motionEvent.getX(), motionEvent.getY());
                    MotionEventUtils.getMidPoint(midPoint, motionEvent);
                    touchMode = 2;
                }
                // Filled on every second touch, even when the spacing is too small for zoom mode;
                // its non-null state is what a move checks.
                pointerCoords = new float[4];
                pointerCoords[0] = motionEvent.getX(0);
                pointerCoords[1] = motionEvent.getX(1);
                pointerCoords[2] = motionEvent.getY(0);
                pointerCoords[3] = motionEvent.getY(1);
                // Baseline for rotation; each move rotates by the current angle minus this one.
                startAngle = MotionEventUtils.getAngle(motionEvent);
                break;


        }
        // Runs after every handled event, including move events that did not change the matrix.
        constrainMatrix();
        return true;
    }

    public void setAutoFillBitmap(boolean pending) {
        this.autoFillPending = pending;
    }

    public void setBitmapOrigin(Bitmap bitmapOrigin) {
        this.bitmapOrigin = bitmapOrigin;
    }

    public void setCollageItemContainer(CollageItemContainer collageItemContainer) {
        this.collageItemContainer = collageItemContainer;
    }

    /**
     * Any new bitmap resets the matrix to identity, so callers that want to keep pan and zoom must
     * save and restore around this call.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.displayBitmap = bitmap;
        imageMatrix.reset();
        setImageMatrix(imageMatrix);
        if(EditorState.collageType == CollageType.PHOTO_COLLAGE){
            // In collage mode the same bitmap is also set as the view background.
            setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        }
        Logger.logError("ImageViewCollage", "setImageBitmap");

    }

    public void setListPointOfPath(PointF[] listPointOfPath) {
        this.listPointOfPath = listPointOfPath;
    }
    /**
     * Clamps translation only when PHOTO_COLLAGE and EditorState.constrainEnabled are both set;
     * otherwise it just applies the matrix.
     */
    public void constrainMatrix() {
        if(displayBitmap==null){
            this.setImageMatrix(imageMatrix);
            return;
        }
        if(EditorState.collageType == CollageType.PHOTO_COLLAGE&&EditorState.constrainEnabled) {
                float min_w;
                float min_h;
                float scale_W;
                float scale_H;
                float[] matrixValue = new float[9];
                imageMatrix.getValues(matrixValue);
                scale_W = displayBitmap.getWidth() * matrixValue[Matrix.MSCALE_X];
                scale_H = displayBitmap.getHeight() * matrixValue[Matrix.MSCALE_Y];
                // min_w and min_h are how far the scaled image overhangs the view; example: 800
                // wide in a 500 view gives 300, so X translation is held between -300 and 0, and
                // -350 becomes -300 while 20 becomes 0.
                min_w = scale_W - ((float) this.getWidth());
                min_h = scale_H - ((float) this.getHeight());
                if (matrixValue[Matrix.MTRANS_X] < 0.0f && Math.abs(matrixValue[Matrix.MTRANS_X]) > min_w) {
                    matrixValue[Matrix.MTRANS_X] = -min_w;
                }
                if (matrixValue[Matrix.MTRANS_X] > 0.0f) {
                    matrixValue[Matrix.MTRANS_X] = 0.0f;
                }
                if (matrixValue[Matrix.MTRANS_Y] < 0.0f && Math.abs(matrixValue[Matrix.MTRANS_Y]) > min_h) {
                    matrixValue[Matrix.MTRANS_Y] = -min_h;
                }
                if (matrixValue[Matrix.MTRANS_Y] > 0.0f) {
                    matrixValue[Matrix.MTRANS_Y] = 0.0f;
                }
                // A negative overhang means the image is smaller than the view on that side, so
                // scale returns to 1 while the clamped translation is kept.
                if (min_w < 0.0f || min_h < 0.0f) {
                    matrixValue[Matrix.MSCALE_X] = 1;
                    matrixValue[Matrix.MSCALE_Y] = 1;
                }
                imageMatrix.setValues(matrixValue);
            }
        setImageMatrix(imageMatrix);
    }
}
