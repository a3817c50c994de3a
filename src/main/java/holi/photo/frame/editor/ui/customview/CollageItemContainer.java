/*
 * A FrameLayout cell of a collage or photo frame that holds a picture view, an optional add-photo
 * icon and a selection mask, and clips its drawing to a path chosen in onDraw.
 * EditorState.collageType decides behaviour. In PHOTO_FRAME mode the cell handles touch itself:
 * one finger pans the picture, two fingers rotate it and a ScaleGestureDetector feeds a zoom
 * factor clamped to 0.1–8. The zoom, rotate and flip buttons change that same scale and rotation,
 * while other types hand those actions to the picture view. initItem (or setImageViewCollage) must
 * run before setImageBitmap, the touch handler and the reset methods, because they all use the
 * picture view.
 */
package holi.photo.frame.editor.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.ui.EditorState;
import holi.photo.frame.editor.ui.MotionEventUtils;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.types.CollageType;
import holi.photo.frame.editor.ui.types.TouchMode;

import app.ui.helper.CommonUtils;
import app.ui.helper.Logger;

public class CollageItemContainer extends FrameLayout implements View.OnTouchListener,
        ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Picture view; the flip, rotate and zoom methods return early while it is null.
     */
    private ImageViewCollage imageViewCollage;
    /**
     * Add-photo hint; it is set to null once removed, which is how onTouch and setImageBitmap tell
     * that it is gone.
     */
    private ImageView addPhotoIcon;
    private LayoutCell itemCollage;

    /**
     * Optional clip shapes, with precedence decided in onDraw. Whenever the other two are null,
     * onDraw replaces pathDefault with a fresh path, so a value set through setPathDefault does
     * not survive a draw.
     */
    private Path pathDefine;
    private Path pathDefineWithCorner;
    private Path pathDefault;
    private Path pathOneShape;

    private int pressedColor = Color.RED;
    private int normalColor = Color.WHITE;

    private TouchMode touchMode;

    // For Zooming
    private ScaleGestureDetector scaleDetector;

    /**
     * Factor from the previous onScale call; 0 means there is no reference, so the next factor is
     * accepted.
     */
    private float lastScaleFactor = 0;


    // For Pinch zoom
    private float startAngle = 0, currentAngle = 0, pinchSpacing = 1;
    /**
     * Finger and picture positions captured on ACTION_DOWN; drag moves are applied relative to
     * them.
     */
    private PointF dragStartPoint, imageStartPosition, zoomMidPoint;

    private float startRotation;
    /**
     * Taken in onLayout from the right and bottom coordinates and used as the size of the default
     * rounded-rect clip.
     */
    private int width;
    private int height = 0;

    private float radius = 0;
    private float space = 0;

    private ImageView maskView;

    public CollageItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragStartPoint = new PointF();
        imageStartPosition = new PointF();
        zoomMidPoint = new PointF();
        touchMode = TouchMode.NONE;

        initView(context);
    }

    /**
     * Finds the size that keeps the bitmap's aspect ratio and covers the cell's layout-param box.
     * It first matches the width, and if the height then falls short, it matches the height
     * instead. For a 200x100 bitmap in a 300x300 cell, h = 150 < 300, so h becomes 300 and w
     * becomes 600. It returns null when either argument is null.
     */
    private Bitmap scaleBitmapToFit(Bitmap bitmap, CollageItemContainer frameLayout) {
        if (bitmap == null || frameLayout == null) {
            return null;
        }

        float w = frameLayout.getLayoutParams().width;
        float h = (bitmap.getHeight() * w / bitmap.getWidth());

        if (h < frameLayout.getLayoutParams().height) {
            h = frameLayout.getLayoutParams().height;
            w = (bitmap.getWidth() * h / bitmap.getHeight());
        }

        Logger.logError("WH", "w,h = " + w + "\t" + h);

        return CommonUtils.getInstance().scaleBitmap(bitmap, (int) h, (int) w);
    }

    /**
     * Resets scale, rotation and the pinch reference, sizes the picture view to the bitmap and
     * centres it using layout-param sizes. For a 300x300 cell and a 600x300 bitmap, x = 150 - 300
     * = -150 and y = 0. Setting scale to 1 also clears any flip.
     */
    private void setupBitmap(Bitmap newBitmap) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), newBitmap);
        imageViewCollage.setScaleX(1);
        imageViewCollage.setScaleY(1);
        imageViewCollage.setRotation(0);

        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();

        imageViewCollage.getLayoutParams().width = width;
        imageViewCollage.getLayoutParams().height = height;

        imageViewCollage.setX(getLayoutParams().width / 2 - width / 2);
        imageViewCollage.setY(getLayoutParams().height / 2 - height / 2);

        imageViewCollage.setBackgroundDrawable(bitmapDrawable);

        scale = 1;
        lastScaleFactor = 0;
    }

    private void initView(Context mContext) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A layout without a background skips onDraw, and with it the cell's clip.
        setWillNotDraw(false);

        // Only PHOTO_FRAME cells get a touch listener and a scale detector; for other types
        // scaleDetector stays null, and onTouch, which uses it, is registered only in this branch.
        if (EditorState.collageType == CollageType.PHOTO_FRAME) {
            setOnTouchListener(this);

            // Scale gesture detector for Zooming
            scaleDetector = new ScaleGestureDetector(mContext, this);
        }
    }

    public void initItem() {
        // Must run after the children are inflated. In PHOTO_COLLAGE mode the add-photo icon is
        // removed at once, so those cells never show the pressed-state feedback in onTouch.
        imageViewCollage = findViewById(R.id.imageViewCollage);
        addPhotoIcon = findViewById(R.id.iconAddPhoto);
        maskView = findViewById(R.id.maskBlack);

        if (EditorState.collageType == CollageType.PHOTO_COLLAGE) {
            removeView(addPhotoIcon);
            addPhotoIcon = null;
        }

        imageViewCollage.setCollageItemContainer(this);
    }

    public void flipHorizontal() {
        if (imageViewCollage == null) {
            return;
        }
        // In frame mode, mirroring negates scaleX; the zoom and pinch code keep the sign of each
        // axis, so a flip survives later zooming.
        if (EditorState.collageType == CollageType.PHOTO_FRAME) {
            imageViewCollage.setScaleX(imageViewCollage.getScaleX() * -1);
        } else {
            imageViewCollage.flipHorizontal();
        }
    }

    public ImageViewCollage getImageViewCollage() {
        return imageViewCollage;
    }

    public LayoutCell getItemCollage() {
        return itemCollage;
    }

    public Path getPathDefault() {
        return pathDefault;
    }

    public Path getPathDefine() {
        return pathDefine;
    }

    public Path getPathDefineWithCorner() {
        return pathDefineWithCorner;
    }

    public Path getPathOneShape() {
        return pathOneShape;
    }

    public float getRadius() {
        return radius;
    }

    public float getRealPx() {
        return realPx;
    }

    public float getRealPy() {
        return realPy;
    }

    public float getSpace() {
        return space;
    }

    public void flipVertical() {
        if (imageViewCollage == null) {
            return;
        }
        if (EditorState.collageType == CollageType.PHOTO_FRAME) {
            imageViewCollage.setScaleY(imageViewCollage.getScaleY() * -1);
        } else {
            imageViewCollage.flipVertical();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clips the canvas before drawing. pathDefine wins, then pathOneShape, and otherwise a
        // rounded rect of width by height with the current radius is rebuilt on every frame, so
        // setRadius needs only an invalidate.
        if (pathDefine == null) {
            if (pathOneShape != null) {
                final Path clipPath = pathOneShape;
                canvas.clipPath(clipPath);

                Logger.logError("ViewItemCollage", "onDraw pathOneShape");
            } else {
                pathDefault = new Path();
                pathDefault.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
                pathDefault.close();
                final Path clipPath = pathDefault;
                canvas.clipPath(clipPath);
            }
        } else {
            final Path clipPath = pathDefine;
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = right;
        height = bottom;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        Logger.logError("ViewItemCollage", " scaleFactor = " + scaleFactor);

        // A factor is applied only when there is no reference or it has the same sign as the last
        // one; otherwise the reference is cleared and this factor is dropped. Example: scale 2
        // times factor 1.1 gives 2.2, while 7.5 times 1.2 gives 9, which clamps to 8.
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;

            scale = Math.max(0.1f, Math.min(scale, 8.0f));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on sending onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The global listener sees every event, and editor page scrolling is turned off as soon as
        // any touch reaches a cell.
        if (EditorState.collageActionListener != null) {
            EditorState.collageActionListener.onTouch(view, event);
            PhotoEditorActivity.lockScroll.setScrollingEnabled(false);
        }

        // While the add-photo icon is showing, the cell also gives press feedback: on down the
        // icon shrinks to 80% and the background turns red, and on up both are restored and
        // onTouchEnd is reported. This runs in addition to the gesture handling below.
        if (addPhotoIcon != null && addPhotoIcon.isShown()) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    EditorState.collageActionListener.onItemSelected(this);

                    addPhotoIcon.setScaleX(0.8f);
                    addPhotoIcon.setScaleY(0.8f);
                    imageViewCollage.setBackgroundColor(pressedColor);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    addPhotoIcon.setScaleX(1);
                    addPhotoIcon.setScaleY(1);
                    imageViewCollage.setBackgroundColor(normalColor);

                    if (EditorState.collageActionListener != null) {
                        EditorState.collageActionListener.onTouchEnd();
                    }

                    break;
                }
            }
        }

        // The listener is used here without a null check, so EditorState.collageActionListener
        // must be set before any touch arrives.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                EditorState.collageActionListener.setInteractionEnabled(false);
                EditorState.collageActionListener.onItemSelected(this);
                dragStartPoint.set(event.getX(), event.getY());
                imageStartPosition.set(imageViewCollage.getX(), imageViewCollage.getY());
                startRotation = imageViewCollage.getRotation();
                touchMode = TouchMode.DRAG;
                break;
            }
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; a finger that stays down does not resume
            // dragging until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP: {
                touchMode = TouchMode.NONE;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger switches to ZOOM only when the fingers are more than 10 apart.
                // The start angle and rotation are recorded either way.
                pinchSpacing = MotionEventUtils.getSpacing(event);
                if (pinchSpacing > 10) {
                    MotionEventUtils.getMidPoint(zoomMidPoint, event);
                    touchMode = TouchMode.ZOOM;
                }
                startAngle = MotionEventUtils.getAngle(event);
                startRotation = imageViewCollage.getRotation();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchMode == TouchMode.DRAG) {
                    // Example: the picture starts at (-150, 0) and the finger moves by (20, -10),
                    // which gives a translation of (-130, -10).
                    float deltaY = event.getY() - dragStartPoint.y;
                    float deltaX = event.getX() - dragStartPoint.x;
                    imageViewCollage.setTranslationX(imageStartPosition.x + deltaX);
                    imageViewCollage.setTranslationY(imageStartPosition.y + deltaY);
                } else if (touchMode == TouchMode.ZOOM) {
                    currentAngle = MotionEventUtils.getAngle(event);
                    // Rotation is the start rotation plus the change in finger angle. A start of
                    // 10 with angles going from 30 to 45 gives 25.
                    imageViewCollage.setRotation(startRotation + (currentAngle - startAngle));
                    imageViewCollage.setScaleX(imageViewCollage.getScaleX() < 0 ? -scale : scale);
                    imageViewCollage.setScaleY(imageViewCollage.getScaleY() < 0 ? -scale : scale);
                }

                requestRelayout();
                imageViewCollage.requestLayout();
                imageViewCollage.invalidate();
                break;
            }
        }

        // The detector sees each event after the switch, so a MOVE applies the scale computed from
        // the previous event.
        scaleDetector.onTouchEvent(event);

        // Consuming every event keeps the rest of the gesture coming to this cell.
        return true;
    }

    public void updateAfterResize() {
        // Rescales the stored original to the cell's current layout size and posts the swap to the
        // main thread; nothing happens while there is no original.
        final Bitmap scaled = scaleBitmapToFit(imageViewCollage.getBitmapOrigin(), this);
        if (scaled != null) {
            CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    imageViewCollage.setImageBitmap(scaled);
                    imageViewCollage.requestLayout();
                }
            });
            Logger.logError("ViewItemCollage", "onLayoutChange");
        }
    }

    public void requestRelayout() {
        post(new RelayoutRunnable());
    }

    public void resetItem() {
        // Acts only when the picture view has a non-zero measured size and an original bitmap
        // exists. It then refits and recentres the picture, dropping any pan, zoom, rotation and
        // flip.
        if (imageViewCollage.getWidth() > 0 && imageViewCollage.getHeight() > 0) {
            if (imageViewCollage.getBitmapOrigin() != null) {
                Bitmap scaled = scaleBitmapToFit(imageViewCollage.getBitmapOrigin(), this);
                setupBitmap(scaled);
                Logger.logError("ViewItemCollage", "resetPositionImageViewCollageForFrame");
            }
        }
    }

    public void rotateLeft() {
        if (imageViewCollage == null) {
            return;
        }
        if (EditorState.collageType == CollageType.PHOTO_FRAME) {
            // Steps 2 degrees per call; once the angle passes -360 it is reset to 0, so -360 - 2 =
            // -362 becomes 0.
            float deltaDegree = -2;
            float currentDegree = imageViewCollage.getRotation() + deltaDegree;
            currentDegree = currentDegree < -360 ? 0 : currentDegree;
            imageViewCollage.setRotation(currentDegree);
        } else {
            imageViewCollage.rotateLeft();
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        final Bitmap scaled = scaleBitmapToFit(bitmap, this);

        // The unscaled bitmap is stored as the origin before the null check, so later refits start
        // from full resolution.
        imageViewCollage.setBitmapOrigin(bitmap);

        if (scaled == null) {
            return;
        }
        // PHOTO_COLLAGE hands the scaled bitmap to the picture view as its content; other types go
        // through setupBitmap and drop the add-photo icon for good.
        if (EditorState.collageType == CollageType.PHOTO_COLLAGE) {
            imageViewCollage.setImageBitmap(scaled);
        } else {
            setupBitmap(scaled);
            if (addPhotoIcon != null) {
                removeView(addPhotoIcon);
                addPhotoIcon = null;
            }
        }
    }

    public void setImageViewCollage(ImageViewCollage imageViewCollage) {
        this.imageViewCollage = imageViewCollage;
    }

    public void setItemCollage(LayoutCell itemCollage) {
        this.itemCollage = itemCollage;
    }

    public void setPathDefault(Path pathDefault) {
        this.pathDefault = pathDefault;
    }

    public void setPathDefine(Path pathDefine) {
        this.pathDefine = pathDefine;
    }

    public void setPathDefineWithCorner(Path pathDefineWithCorner) {
        this.pathDefineWithCorner = pathDefineWithCorner;
    }

    public void setPathOneShape(Path mPathOneShape) {
        pathOneShape = mPathOneShape;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The new radius only shows while pathDefine and pathOneShape are null, since onDraw uses
        // it only for the fallback clip.
        invalidate();
    }

    public void setRealPx(final float px) {
        // Stores px at once but moves the view later from the message queue, where the overridden
        // setX writes the same value again.
        this.realPx = px;
        post(new Runnable() {
            @Override
            public void run() {
                setX(px);
            }
        });
    }

    /**
     * Last position passed to setRealPx/setRealPy or setX/setY, so the getters report it even
     * before a posted move runs.
     */
    private float realPx = 0;
    private float realPy = 0;

    public void setRealPy(final float py) {
        this.realPy = py;
        post(new Runnable() {
            @Override
            public void run() {
                setY(py);
            }
        });
    }

    public void setSpace(float space) {
        this.space = space;
    }

    @Override
    public void setTag(Object itemCollage) {
        super.setTag(itemCollage);
        // Any tag must be a LayoutCell or null; another type throws ClassCastException after the
        // tag has already been stored.
        this.itemCollage = (LayoutCell) itemCollage;
    }

    @Override
    public void setX(final float px) {
        realPx = px;
        super.setX(px);
    }

    @Override
    public void setY(final float py) {
        realPy = py;
        super.setY(py);
    }

    public void rotateRight() {
        if (imageViewCollage == null) {
            return;
        }
        if (EditorState.collageType == CollageType.PHOTO_FRAME) {
            float deltaDegree = 2;
            float currentDegree = imageViewCollage.getRotation() + deltaDegree;
            // For example, 360 + 2 = 362 is reset to 0.
            currentDegree = currentDegree > 360 ? 0 : currentDegree;
            imageViewCollage.setRotation(currentDegree);
        } else {
            imageViewCollage.rotateRight();
        }
    }

    public void setSelectState(boolean visible, boolean animate) {
        if (visible) {
            // Returns early when the mask is already in the requested state, so a repeated call
            // does not restart the fade.
            if (maskView.getVisibility() == VISIBLE) {
                return;
            }
            maskView.setVisibility(VISIBLE);
            if (animate) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_libcollage);
                maskView.startAnimation(animation);
            }
        } else {
            if (maskView.getVisibility() == GONE) {
                return;
            }
            maskView.setVisibility(GONE);
            if (animate) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_libcollage);
                maskView.startAnimation(animation);
            }
        }
    }

    /**
     * Zoom of the picture in PHOTO_FRAME mode, shared by onScale and the zoom buttons and kept
     * within 0.1–8.
     */
    private float scale = 1f;

    public void zoomIn() {
        if (imageViewCollage == null) {
            return;
        }
        if (EditorState.collageType == CollageType.PHOTO_FRAME) {
            // For example, 7.99 + 0.02 = 8.01 is clamped to 8.
            scale += 0.02f;
            scale = scale > 8 ? 8 : scale;
            imageViewCollage.setScaleX(imageViewCollage.getScaleX() < 0 ? -scale : scale);
            imageViewCollage.setScaleY(imageViewCollage.getScaleY() < 0 ? -scale : scale);
        } else {
            imageViewCollage.zoomIn();
        }
    }

    public void zoomOut() {
        if (imageViewCollage == null) {
            return;
        }
        if (EditorState.collageType == CollageType.PHOTO_FRAME) {
            scale -= 0.02f;
            // For example, 0.11 - 0.02 = 0.09 is raised to 0.1.
            scale = scale < .1f ? .1f : scale;
            imageViewCollage.setScaleX(imageViewCollage.getScaleX() < 0 ? -scale : scale);
            imageViewCollage.setScaleY(imageViewCollage.getScaleY() < 0 ? -scale : scale);
        } else {
            imageViewCollage.zoomOut();
        }
    }

    /**
     * Posted by requestRelayout, so the layout request and redraw run on a later pass of the
     * message queue.
     */
    class RelayoutRunnable implements Runnable {

        @Override
        public void run() {
            requestLayout();
            invalidate();
        }
    }

}
