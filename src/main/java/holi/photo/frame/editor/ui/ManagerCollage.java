/*
 * Hosts and lays out the cells of a photo collage or photo frame, with one CollageItemContainer
 * view per cell inside a child container found by tag. initView must run first. It stores the
 * activity and callback, sizes this view and creates the CollageLayoutHelper. It then builds cells
 * from LayoutCell geometry generated for the item count and layout index, or, when the
 * "is_masking" preference is "True", from MainActivity.maskItems scaled to the screen by
 * scaleToScreen. For each LayoutCell, adjustItemEdges marks inner and outer edges,
 * applyScaledPadding insets the cell by the spacing, and applyPathShape builds its clip path and
 * sets the shared border's drawing type. Item touches and selection arrive through
 * CollageItemListener, stored in EditorState, and update selectedContainer, which all rotate,
 * flip, zoom and image-replace calls act on, while size changes flow from setViewSize to
 * onSizeChanged and then resizeAllItems.
 */
package holi.photo.frame.editor.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.technozer.framemasking.MainActivity;

import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import app.ui.helper.PrefsUtil;
import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.listener.CollageActionListener;
import holi.photo.frame.editor.listener.CollageActionListener2;
import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.model.PhotoItem;
import holi.photo.frame.editor.ui.customview.CollageItemContainer;
import holi.photo.frame.editor.ui.customview.ViewBorder;
import holi.photo.frame.editor.ui.layout.CollageLayoutHelper;
import holi.photo.frame.editor.ui.layout.CollageShapes;
import holi.photo.frame.editor.ui.layout.ShapePaths;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;
import holi.photo.frame.editor.ui.types.BorderType;
import holi.photo.frame.editor.ui.types.CollageType;
import holi.photo.frame.editor.ui.types.FrameShape;
import holi.photo.frame.editor.ui.types.RotationMode;
import holi.photo.frame.editor.ui.types.ZoomMode;

import java.io.File;
import java.util.ArrayList;

public class ManagerCollage extends FrameLayout {


    // ==================== STATIC FIELDS ====================
    public static int referenceWidth = 1440;
    public static int referenceHeight = 1080;

    /**
     * Multiplied by scaleBase to form the source box for computeFitSize; heightFactor goes in as
     * the width and widthFactor as the height. With both at 1 the box is a 10000 by 10000 square,
     * so each fit result is square.
     */
    public static int widthFactor = 1;
    public static int heightFactor = 1;

    /**
     * Within this class they are written only by the masking branches of resizeAllItems and
     * changeItemCount. If nothing sets them first, both stay 1, scaleToScreen fits into a 1 by 1
     * box, and the proportion becomes 1/1080, so mask values shrink almost to zero.
     */
    public static int screenHeight = 1;
    public static int screenWidth = 1;

    /**
     * Makes the source box large enough (10000 with factors of 1) that its width exceeds typical
     * target widths, so computeFitSize takes its first branch and fits by width.
     */
    static int scaleBase = 10000;

    // ==================== INSTANCE FIELDS ====================
    private CollageItemContainer selectedContainer;
    /**
     * Found by tag in initView only for photo collages, so it stays null for photo frames unless
     * setViewBorder is called, which is why every use is null-checked.
     */
    private ViewBorder viewBorder;

    /**
     * Receives item updates, edit-state changes, control alpha and selection changes from
     * CollageItemListener; it is set by initView.
     */
    private CollageActionListener2 actionListener;

    /**
     * Kept for getBackgroundBitmapCollage; the border only receives it when there is more than one
     * item.
     */
    private Bitmap backgroundBitmap = null;
    /**
     * Starts at -1, the ARGB int for opaque white, and is passed to the border whenever it is
     * changed.
     */
    private int backgroundColor = -1;

    /**
     * Index i of this list pairs with index i of itemInfos or photoItems in every layout loop, so
     * the layout list must be in the same order and at least as long as this one.
     */
    private ArrayList<CollageItemContainer> containers = new ArrayList<>();
    /**
     * Corner radius in pixels. applyPathShape reads this field directly for RECT cells, so callers
     * must store a new value here before rebuilding paths.
     */
    private int corner = 0;
    /**
     * The cell list last returned by getItemInfos, replaced on every layout, resize or count
     * change.
     */
    private ArrayList<LayoutCell> itemInfos;

    /**
     * Target size for loadBitmap scaling and bounds for isPointInView; set in initView and again
     * in setViewSize and onSizeChanged.
     */
    private float viewHeight = 0;
    private float viewWidth;

    /**
     * Needed for inflation, the content resolver and the window manager, so nothing that inflates
     * views, loads images or measures the display can run before initView sets it.
     */
    private Activity activity;
    /**
     * Chooses the layout variant for the current item count. For a single-item collage it also
     * picks entry indexDefineCollage - 1 of shapePaths, so there it counts from 1.
     */
    private int indexDefineCollage = 0;
    /**
     * Copy of MainActivity.maskItems, cleared and refilled on each masking pass so the static list
     * is read fresh every time.
     */
    private ArrayList<PhotoItem> photoItems = new ArrayList<>();
    /**
     * Built and scaled only when initCollage runs with one item; applyOneShape needs it to be
     * non-null.
     */
    private ArrayList<Path> shapePaths = null;
    /**
     * Generates cells in the pixel space of the size it was built with, so it is rebuilt whenever
     * the view size changes.
     */
    private CollageLayoutHelper layoutHelper;
    private RotationMode rotationMode;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper, and the
     * rotate and zoom runnables run on that thread.
     */
    private Handler handler;
    /**
     * Kept as fields so removeCallbacks can find the exact instances the schedulers posted.
     */
    private Runnable rotateRunnable;

    private Runnable zoomRunnable;
    private ZoomMode zoomMode;
    /**
     * Slider upper bounds, set in initView for photo collages to a twelfth and a quarter of the
     * border size.
     */
    private int maxProgressCorner = 0;
    private int maxProgressSpace = 0;
    /**
     * Percent value from setSizeScale or setSize. changeItemCount and refreshItemsForIndex also
     * reuse it as a loop count, so getSize can return a count after those calls.
     */
    private int size = 0;
    /**
     * Gap in pixels between cells; applyScaledPadding and applyPathShape read it to inset cells
     * and their inner paths.
     */
    private int space = 0;

    /**
     * Delay between repeated rotate or zoom steps, which gives about 100 steps a second while a
     * mode is active.
     */
    private int delayMillis = 10;

    /**
     * Current cell count. getItemInfos overwrites it with whatever count it is asked for, and it
     * selects between the single-shape and multi-cell paths.
     */
    private int totalCollageItemContainer = 2;

    // ==================== INNER CLASSES ====================
    class RotateRunnable implements Runnable {
        /**
         * Does one rotation step on the selected item and then re-posts itself, so rotation
         * repeats every delayMillis until stopRotation removes it; with no selection it still
         * keeps rescheduling.
         */
        @Override
        public void run() {
            if (selectedContainer != null) {
                // Any mode other than ROTATE_L, including null, rotates right.
                if (rotationMode == RotationMode.ROTATE_L) {
                    selectedContainer.rotateLeft();
                } else {
                    selectedContainer.rotateRight();
                }
            }
            scheduleRotation();
        }
    }

    /**
     * Same self-re-posting loop as RotateRunnable, for zoom; stopZoom ends it.
     */
    class ZoomRunnable implements Runnable {
        @Override
        public void run() {
            if (selectedContainer != null) {
                // Any mode other than ZOOM_IN, including null, zooms out.
                if (zoomMode == ZoomMode.ZOOM_IN) {
                    selectedContainer.zoomIn();
                } else {
                    selectedContainer.zoomOut();
                }
            }
            scheduleZoom();
        }
    }

    // ==================== CONSTRUCTOR ====================
    public ManagerCollage(Context context, AttributeSet attrs) {
        // The constructor used by XML inflation. It only creates the handler and runnables; all
        // layout state waits for initView.
        super(context, attrs);
        handler = new Handler();
        rotateRunnable = new RotateRunnable();
        zoomRunnable = new ZoomRunnable();
    }

    // ==================== SCHEDULER METHODS ====================
    private void scheduleRotation() {
        // Posts the same runnable instance. A second post while one is pending would double the
        // step rate, so setRotationMode removes pending posts first.
        handler.postDelayed(rotateRunnable, delayMillis);
    }

    private void scheduleZoom() {
        handler.postDelayed(zoomRunnable, delayMillis);
    }

    /**
     * Child group that holds every cell view. It is found by tag in initView, and cells are added
     * to it rather than to this view.
     */
    private FrameLayout containerLayout;

    // ==================== CORE LAYOUT METHODS ====================
    private void applyPathShape(CollageItemContainer container, LayoutCell cell) {
        // Builds the cell's clip path at the container's current layout-params size and, for many
        // shapes, sets the shared border's drawing type. Because there is one border, the type
        // left after a loop over all cells is the one set by the last cell whose case sets a type.
        // A null shape makes the switch throw NullPointerException.
        FrameShape shape = cell.getShape();
        // Width and height come from layout params rather than the measured size, so values
        // written just before this call are used even before a layout pass.
        float w = container.getLayoutParams().width;
        float h = container.getLayoutParams().height;
        // Clears any point list left by an earlier shape before the new path is built.
        container.getImageViewCollage().setListPointOfPath(null);

        switch (shape) {
            case RECT: {
                // The container gets twice the spacing. With space 9, a 500 by 400 cell gets an
                // inner path of 482 by 382.
                container.setSpace(space * 2);
                // The outer path uses the full cell size and the corner field; the inner one uses
                // the same radius on the inset size.
                container.setPathDefine(CollageShapes.roundRectPath(w, h, corner, Path.Direction.CW));
                container.setPathDefineWithCorner(CollageShapes.roundRectPath(
                        w - (space * 2), h - (space * 2), corner, Path.Direction.CW));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                break;
            }
            case CIRCLE: {
                container.setSpace(space * 2);
                // Circle and heart paths take no radius, so the corner field does not reach them.
                container.setPathDefine(CollageShapes.circlePath(w, h, Path.Direction.CW));
                container.setPathDefineWithCorner(CollageShapes.circlePath(
                        w - (space * 2), h - (space * 2), Path.Direction.CW));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                break;
            }
            case HEART: {
                container.setSpace(space * 2);
                container.setPathDefine(CollageShapes.heartPath(w, h));
                container.setPathDefineWithCorner(CollageShapes.heartPath(
                        w - (space * 2), h - (space * 2)));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                break;
            }
            // Cases like this set only the path and leave the border type as an earlier cell left
            // it.
            case PATH_RECT:
                container.setPathDefine(CollageShapes.rectPath(w, h, container));
                break;

            // Path builders for the PATH cases also receive the container. The border type is
            // applied here with transform factors 1, 1 and 0.
            case PATH_2_1:
                container.setPathDefine(CollageShapes.zigzagPath(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_2_1);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_2_2:
                container.setPathDefine(CollageShapes.zigzagBottomEdge(w, h, container));
                break;

            case PATH_2_3:
                container.setPathDefine(CollageShapes.quadLeftTopCut(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_2_3);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_2_4:
                container.setPathDefine(CollageShapes.quadLeftTopSlant(w, h, container));
                break;

            // Reuses the PATH_2_3 border type with the first transform factor set to -1, instead
            // of having a type of its own.
            case PATH_2_5:
                container.setPathDefine(CollageShapes.quadLeftBottomSlant(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_2_3);
                    viewBorder.setShapeTransform(-1f, 1f, 0f);
                }
                break;

            case PATH_2_6:
                container.setPathDefine(CollageShapes.quadLeftTopRect(w, h, container));
                break;

            case PATH_2_7:
                container.setPathDefine(CollageShapes.quadLeftDiag(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_2_7);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_2_8:
                container.setPathDefine(CollageShapes.quadTopRightDiag(w, h, container));
                break;

            case PATH_2_9:
                container.setPathDefine(CollageShapes.quadLeftTopFlat(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_2_7);
                    viewBorder.setShapeTransform(-1f, 1f, 0f);
                }
                break;

            case PATH_2_10:
                container.setPathDefine(CollageShapes.quadRightTopCut(w, h, container));
                break;

            case PATH_2_11:
                container.setPathDefine(CollageShapes.zigzagLeftEdge(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_2_11);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_2_12:
                container.setPathDefine(CollageShapes.zigzagRightEdge(w, h, container));
                break;

            case HEXAGON_SHAPE_2:
                container.setPathDefine(CollageShapes.hexagonPointLeftRight(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.HEXAGON_SHAPE_2);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case HEXAGON_SHAPE_7:
                container.setPathDefine(CollageShapes.hexagonSidePoints(w, h, container));
                break;

            case PATH_3_1:
                container.setPathDefine(CollageShapes.quadRightHalfSlant(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_1);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_2:
                container.setPathDefine(CollageShapes.quadRightMidEdge(w, h, container));
                break;

            case PATH_3_3:
                container.setPathDefine(CollageShapes.triangleUprightLow(w, h, container));
                break;

            // Reuses the PATH_3_1 border type with the second transform factor set to -1.
            case PATH_3_4:
                container.setPathDefine(CollageShapes.triangleTopMid(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_1);
                    viewBorder.setShapeTransform(1f, -1f, 0f);
                }
                break;

            case PATH_3_5:
                container.setPathDefine(CollageShapes.diamondCut(w, h, container));
                break;

            case PATH_3_6:
                container.setPathDefine(CollageShapes.quadRightHalfTrap(w, h, container));
                break;

            case PATH_3_7:
                container.setPathDefine(CollageShapes.pentagonBottomNotch(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_7);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_8:
                container.setPathDefine(CollageShapes.quadTopMidDrop(w, h, container));
                break;

            case PATH_3_9:
                container.setPathDefine(CollageShapes.triangleRightFacing(w, h, container));
                break;

            case PATH_3_10:
                container.setPathDefine(CollageShapes.triangleLeftMid(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_7);
                    viewBorder.setShapeTransform(-1f, 1f, 0f);
                }
                break;

            case PATH_3_11:
                container.setPathDefine(CollageShapes.quadTopMidDrop2(w, h, container));
                break;

            case PATH_3_12:
                container.setPathDefine(CollageShapes.quadTopLeftDrop(w, h, container));
                break;

            case PATH_3_13:
                container.setPathDefine(CollageShapes.quadRightSlantLow(w, h, container));
                break;

            case PATH_3_14:
                container.setPathDefine(CollageShapes.pentagonLeftTop(w, h, container));
                break;

            case PATH_3_15:
                container.setPathDefine(CollageShapes.quadTopLeftLow(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_15);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_16:
                container.setPathDefine(CollageShapes.triangleRightTip(w, h, container));
                break;

            case PATH_3_17:
                container.setPathDefine(CollageShapes.triangleDownApex(w, h, container));
                break;

            case PATH_3_18:
                container.setPathDefine(CollageShapes.triangleTopRightCorner(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_18);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_19:
                container.setPathDefine(CollageShapes.triangleBottomLeftDiagonal(w, h, container));
                break;

            case PATH_3_20:
                container.setPathDefine(CollageShapes.triangleFlatTopApex(w, h, container));
                break;

            case PATH_3_21:
                container.setPathDefine(CollageShapes.triangleLeftMidPoint(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_21);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_22:
                container.setPathDefine(CollageShapes.triangleTopLeftCorner(w, h, container));
                break;

            case PATH_3_23:
                container.setPathDefine(CollageShapes.triangleLeftRightSide(w, h, container));
                break;

            case PATH_3_24:
                container.setPathDefine(CollageShapes.triangleUpright(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_24);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_25:
                container.setPathDefine(CollageShapes.triangleLeftMidFlat(w, h, container));
                break;

            case PATH_3_26:
                container.setPathDefine(CollageShapes.triangleTopLeftHalf(w, h, container));
                break;

            case PATH_3_27:
                container.setPathDefine(CollageShapes.triangleUprightAlt(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_27);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_28:
                container.setPathDefine(CollageShapes.quadRightLowSlant(w, h, container));
                break;

            case PATH_3_29:
                container.setPathDefine(CollageShapes.rectangleOuter(w, h, container));
                break;

            case PATH_3_30:
                container.setPathDefine(CollageShapes.quadTopRightDrop(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_30);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_31:
                container.setPathDefine(CollageShapes.quadRightNotch(w, h, container));
                break;

            case PATH_3_32:
                container.setPathDefine(CollageShapes.quadBottomHalfLeft(w, h, container));
                break;

            case PATH_3_33:
                container.setPathDefine(CollageShapes.rectangleTopLeft(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_33);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_34:
                container.setPathDefine(CollageShapes.quadBottomInset(w, h, container));
                break;

            case PATH_3_35:
                container.setPathDefine(CollageShapes.quadLeftBulge(w, h, container));
                break;

            case PATH_3_36:
                container.setPathDefine(CollageShapes.rectangleWide(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_36);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_37:
                container.setPathDefine(CollageShapes.rectangleStrict(w, h, container));
                break;

            case PATH_3_38:
                container.setPathDefine(CollageShapes.quadSlantLeftEdge(w, h, container));
                break;

            case PATH_3_39:
                container.setPathDefine(CollageShapes.quadTopMidWide(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_39);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_40:
                container.setPathDefine(CollageShapes.triangleLeftTop(w, h, container));
                break;

            case PATH_3_41:
                container.setPathDefine(CollageShapes.quadSlantBottomRight(w, h, container));
                break;

            case PATH_3_42:
                container.setPathDefine(CollageShapes.triangleBottomRight(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_42);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_43:
                container.setPathDefine(CollageShapes.triangleSlantRight(w, h, container));
                break;

            case PATH_3_44:
                container.setPathDefine(CollageShapes.quadBottomRightMid(w, h, container));
                break;

            case PATH_3_45:
                container.setPathDefine(CollageShapes.triangleLeftBottomFlat(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_42);
                    viewBorder.setShapeTransform(-1f, 1f, 0f);
                }
                break;

            case PATH_3_46:
                container.setPathDefine(CollageShapes.triangleBottomLeft(w, h, container));
                break;

            case PATH_3_47:
                container.setPathDefine(CollageShapes.triangleWideTop(w, h, container));
                break;

            case PATH_3_48:
                container.setPathDefine(CollageShapes.triangleTopRightSide(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_48);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_49:
                container.setPathDefine(CollageShapes.triangleLeftUpper(w, h, container));
                break;

            case PATH_3_50:
                container.setPathDefine(CollageShapes.quadTopRightHalf(w, h, container));
                break;

            case PATH_3_51:
                container.setPathDefine(CollageShapes.triangleRightTopCorner(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_48);
                    viewBorder.setShapeTransform(-1f, 1f, 0f);
                }
                break;

            case PATH_3_52:
                container.setPathDefine(CollageShapes.triangleDiagonalBottom(w, h, container));
                break;

            case PATH_3_53:
                container.setPathDefine(CollageShapes.triangleBottomMid(w, h, container));
                break;

            case PATH_3_54:
                container.setPathDefine(CollageShapes.triangleRightDiag(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_54);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_55:
                container.setPathDefine(CollageShapes.triangleTopLeftHalf2(w, h, container));
                break;

            case PATH_3_56:
                container.setPathDefine(CollageShapes.triangleUpperRight(w, h, container));
                break;

            case PATH_3_57:
                container.setPathDefine(CollageShapes.rectangleTopRight(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_54);
                    viewBorder.setShapeTransform(1f, -1f, 0f);
                }
                break;

            case PATH_3_58:
                container.setPathDefine(CollageShapes.pentagonBottomRightCut2(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_58);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_59:
                container.setPathDefine(CollageShapes.pentagonBottomSlant(w, h, container));
                break;

            case PATH_3_60:
                container.setPathDefine(CollageShapes.pentagonLeftCut3(w, h, container));
                break;

            case PATH_3_61:
                container.setPathDefine(CollageShapes.quadRightLowSlant2(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_61);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_3_62:
                container.setPathDefine(CollageShapes.quadSlantedLeftBottom(w, h, container));
                break;

            case PATH_3_63:
                container.setPathDefine(CollageShapes.quadLeftSlantTop(w, h, container));
                break;

            case PATH_4_1:
                container.setPathDefine(CollageShapes.hexagonNotched(w, h, container));
                break;

            case PATH_4_2:
                container.setPathDefine(CollageShapes.hexagonStepped(w, h, container));
                break;

            case PATH_4_3:
                container.setPathDefine(CollageShapes.hexagonNotchedSide(w, h, container));
                break;

            case PATH_4_4:
                container.setPathDefine(CollageShapes.hexagonPeaks(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_4_4);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_4_5:
                container.setPathDefine(CollageShapes.quadBottomSlant(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_4_5);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_4_6:
                container.setPathDefine(CollageShapes.pentagonTopRightDrop(w, h, container));
                break;

            case PATH_4_7:
                container.setPathDefine(CollageShapes.pentagonRightTopCut(w, h, container));
                break;

            case PATH_4_8:
                container.setPathDefine(CollageShapes.pentagonLeftBottomCut(w, h, container));
                break;

            case PATH_4_9:
                container.setPathDefine(CollageShapes.pentagonTopLeftCut2(w, h, container));
                break;

            case PATH_4_11:
                container.setPathDefine(CollageShapes.pentagonTopLeftCut(w, h, container));
                break;

            case PATH_4_14:
                container.setPathDefine(CollageShapes.pentagonBottomLeftCut(w, h, container));
                break;

            case PATH_4_16:
                container.setPathDefine(CollageShapes.pentagonTopWide(w, h, container));
                break;

            case PATH_4_17:
                container.setPathDefine(CollageShapes.triangleRightMidPoint(w, h, container));
                break;

            case PATH_4_18:
                container.setPathDefine(CollageShapes.triangleTopLeftDown(w, h, container));
                break;

            case PATH_4_19:
                container.setPathDefine(CollageShapes.triangleRightSideTall(w, h, container));
                break;

            case PATH_4_20:
                container.setPathDefine(CollageShapes.triangleUprightAlt2(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_4_20);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_4_21:
                container.setPathDefine(CollageShapes.pentagonBulgeTop(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_4_21);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_4_22:
                container.setPathDefine(CollageShapes.quadBottomRightTrap(w, h, container));
                break;

            case PATH_4_23:
                container.setPathDefine(CollageShapes.pentagonBottomCut(w, h, container));
                break;

            case PATH_4_24:
                container.setPathDefine(CollageShapes.quadTopLeftCut(w, h, container));
                break;

            case PATH_4_25:
                container.setPathDefine(CollageShapes.quadRightBulge(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_4_25);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_4_26:
                container.setPathDefine(CollageShapes.triangleTopFlat(w, h, container));
                break;

            case PATH_4_27:
                container.setPathDefine(CollageShapes.quadTopHalfRight(w, h, container));
                break;

            case PATH_4_28:
                container.setPathDefine(CollageShapes.triangleLowRight(w, h, container));
                break;

            case PATH_4_29:
                container.setPathDefine(CollageShapes.pentagonTopSlant(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_4_29);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_4_30:
                container.setPathDefine(CollageShapes.pentagonStrip(w, h, container));
                break;

            case PATH_4_31:
                container.setPathDefine(CollageShapes.quadBottomLeftSlant2(w, h, container));
                break;

            case PATH_4_32:
                container.setPathDefine(CollageShapes.pentagonTopWide2(w, h, container));
                break;

            case PATH_4_33:
                container.setPathDefine(CollageShapes.quadTrapezoidMid(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_4_33);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_4_34:
                container.setPathDefine(CollageShapes.quadRightDrop(w, h, container));
                break;

            case PATH_4_35:
                container.setPathDefine(CollageShapes.quadRightDropAlt(w, h, container));
                break;

            case PATH_4_36:
                container.setPathDefine(CollageShapes.triangleBottomMidApex(w, h, container));
                break;

            case PATH_4_37:
                container.setPathDefine(CollageShapes.pentagonRightDiagonal(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_4_37);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_4_38:
                container.setPathDefine(CollageShapes.pentagonBottomRightCut(w, h, container));
                break;

            case PATH_4_39:
                container.setPathDefine(CollageShapes.pentagonLeftSlantBottom(w, h, container));
                break;

            case PATH_4_40:
                container.setPathDefine(CollageShapes.pentagonLeftCut(w, h, container));
                break;

            case PATH_5_1:
                container.setPathDefine(CollageShapes.quadTopTrapezoid(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_1);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_5_2:
                container.setPathDefine(CollageShapes.quadLeftTopStrip(w, h, container));
                break;

            case PATH_5_3:
                container.setPathDefine(CollageShapes.trapezoidTopWide(w, h, container));
                break;

            case PATH_5_4:
                container.setPathDefine(CollageShapes.quadLeftSlantRight(w, h, container));
                break;

            case PATH_5_5:
                container.setPathDefine(CollageShapes.rectangleFull(w, h, container));
                break;

            case PATH_5_6:
                container.setPathDefine(CollageShapes.diamondCenter(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_6);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            // Builds the same diamond path as PATH_5_6 but sets a different border type.
            case PATH_5_7:
                container.setPathDefine(CollageShapes.diamondCenter(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_7);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_5_8:
                container.setPathDefine(CollageShapes.quadLeftSlantBottom(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_8);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_5_9:
                container.setPathDefine(CollageShapes.pentagonLeftTopWedge(w, h, container));
                break;

            case PATH_5_10:
                container.setPathDefine(CollageShapes.pentagonRightBottom(w, h, container));
                break;

            case PATH_5_11:
                container.setPathDefine(CollageShapes.pentagonLowerLeft(w, h, container));
                break;

            // Uses the same diamond builder again, this time without touching the border type.
            case PATH_5_12:
                container.setPathDefine(CollageShapes.diamondCenter(w, h, container));
                break;

            case PATH_5_13:
                container.setPathDefine(CollageShapes.quadTrapezoidLow(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_13);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_5_14:
                container.setPathDefine(CollageShapes.quadTopLeftSlant(w, h, container));
                break;

            case PATH_5_15:
                container.setPathDefine(CollageShapes.quadTopRightRect(w, h, container));
                break;

            case PATH_5_16:
                container.setPathDefine(CollageShapes.trapezoidBottomNarrow2(w, h, container));
                break;

            case PATH_5_17:
                container.setPathDefine(CollageShapes.quadTopNarrow(w, h, container));
                break;

            case PATH_5_18:
                container.setPathDefine(CollageShapes.pentagonTopNarrow(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_18);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_5_19:
                container.setPathDefine(CollageShapes.quadLeftSlantBottom4(w, h, container));
                break;

            case PATH_5_20:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_5_21:
                container.setPathDefine(CollageShapes.quadBottomLeftSlant(w, h, container));
                break;

            case PATH_5_22:
                container.setPathDefine(CollageShapes.trapezoidTopNarrow(w, h, container));
                break;

            case PATH_5_23:
                container.setPathDefine(CollageShapes.starEightPoint(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_23);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_5_55:
                container.setPathDefine(CollageShapes.rectangleForPath5_55(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_55);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_5_66:
                container.setPathDefine(CollageShapes.rectangleForPath5_66(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_5_66);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_6_1:
                container.setPathDefine(CollageShapes.triangleTopLeftAcute(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_6_1);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_6_2:
                container.setPathDefine(CollageShapes.quadSlantBottomLeft(w, h, container));
                break;

            case PATH_6_3:
                container.setPathDefine(CollageShapes.pentagonSlantLeft(w, h, container));
                break;

            case PATH_6_4:
                container.setPathDefine(CollageShapes.triangleRightLowCorner(w, h, container));
                break;

            case PATH_6_5:
                container.setPathDefine(CollageShapes.pentagonBottomWide(w, h, container));
                break;

            case PATH_6_6:
                container.setPathDefine(CollageShapes.pentagonSlantRight(w, h, container));
                break;

            case PATH_6_7:
                container.setPathDefine(CollageShapes.octagonalNotch(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_6_7);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            // PATH_6_9 to PATH_6_12 and PATH_6_15 to PATH_6_18 all use the plain rectangle builder
            // and leave the border type unchanged.
            case PATH_6_9:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_6_10:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_6_11:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_6_12:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_6_13:
                container.setPathDefine(CollageShapes.notchedCrossShape(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_6_13);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_6_14:
                container.setPathDefine(CollageShapes.octagonalStep(w, h, container));
                break;

            case PATH_6_15:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_6_16:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_6_17:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_6_18:
                container.setPathDefine(CollageShapes.rectangleSimple(w, h, container));
                break;

            case PATH_8_1:
                container.setPathDefine(CollageShapes.triangleBottomCorner(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_8_1);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_8_2:
                container.setPathDefine(CollageShapes.triangleRightCorner(w, h, container));
                break;

            case PATH_8_3:
                container.setPathDefine(CollageShapes.triangleTopLeftBase(w, h, container));
                break;

            case PATH_8_4:
                container.setPathDefine(CollageShapes.triangleTopRightAlt(w, h, container));
                break;

            case PATH_8_5:
                container.setPathDefine(CollageShapes.triangleTopLeft(w, h, container));
                break;

            case PATH_8_6:
                container.setPathDefine(CollageShapes.triangleSimple(w, h, container));
                break;

            case PATH_8_7:
                container.setPathDefine(CollageShapes.triangleCorner(w, h, container));
                break;

            case PATH_8_8:
                container.setPathDefine(CollageShapes.triangleRight(w, h, container));
                break;

            case PATH_9_1:
                container.setPathDefine(CollageShapes.pentagonTopRightCut(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_9_1);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_9_2:
                container.setPathDefine(CollageShapes.trapezoidBottomNarrow(w, h, container));
                break;

            case PATH_9_3:
                container.setPathDefine(CollageShapes.quadTopLeftCut3(w, h, container));
                break;

            case PATH_9_4:
                container.setPathDefine(CollageShapes.quadTopRightCut(w, h, container));
                break;

            case PATH_9_5:
                container.setPathDefine(CollageShapes.trapezoidTopNarrow2(w, h, container));
                break;

            case PATH_9_6:
                container.setPathDefine(CollageShapes.quadTopLeftInset(w, h, container));
                break;

            case PATH_9_7:
                container.setPathDefine(CollageShapes.quadTopCut(w, h, container));
                break;

            case PATH_9_8:
                container.setPathDefine(CollageShapes.trapezoidTopNarrow3(w, h, container));
                break;

            case PATH_9_9:
                container.setPathDefine(CollageShapes.quadTopLeftInset2(w, h, container));
                break;

            // Uses the same builder as PATH_8_1 but sets no border type.
            case PATH_9_10:
                container.setPathDefine(CollageShapes.triangleBottomCorner(w, h, container));
                break;

            case PATH_9_11:
                container.setPathDefine(CollageShapes.rectangleInset(w, h, container));
                if (viewBorder != null) {
                    // The PATH_9_11 case sets the PATH_9_10 border type, while the PATH_9_10 case
                    // itself sets none.
                    viewBorder.setTypeBorderDraw(BorderType.PATH_9_10);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_9_22:
                container.setPathDefine(CollageShapes.quadTopWide(w, h, container));
                break;

            case PATH_9_24:
                container.setPathDefine(CollageShapes.quadRightSlantLeft(w, h, container));
                break;

            case PATH_9_26:
                container.setPathDefine(CollageShapes.quadBottomWide(w, h, container));
                break;

            case PATH_9_28:
                container.setPathDefine(CollageShapes.quadRightSlantRight(w, h, container));
                break;

            case PATH_9_29:
                container.setPathDefine(CollageShapes.octagonPoints(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_9_29);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            case PATH_9_34:
                container.setPathDefine(CollageShapes.hexagonStaggered(w, h, container));
                break;

            case PATH_9_38:
                container.setPathDefine(CollageShapes.hexagonFlowerish(w, h, container));
                break;

            case PATH_9_39:
                container.setPathDefine(CollageShapes.octagonDiamondCut(w, h, container));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_9_39);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;

            // Shapes with no case of their own get a null path, and the border is reset to NONE
            // with factors 1, 1 and 0.
            default:
                // Unknown shape fallback
                container.setPathDefine(null);
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                    viewBorder.setShapeTransform(1f, 1f, 0f);
                }
                break;
        }
    }

    private void applyOneShape() {
        // Reads entry indexDefineCollage - 1, so an index of 0 throws IndexOutOfBoundsException,
        // and shapePaths must already have been built by initCollage.
        Path path = shapePaths.get(indexDefineCollage - 1);
        // The same Path object goes to the border and to the single container, so both use one
        // outline.
        viewBorder.setPathOneShape(path);
        containers.get(0).setPathOneShape(path);
    }

    /**
     * The cell from getTag() must be a LayoutCell. Masking items never get a tag, so they fail
     * here. With edge ratios, each side is inset by ratio*spacing: 0.5 for an inner edge shared
     * with a neighbour and 1.0 for an outer edge, so gaps between cells match gaps at the frame
     * edge.
     * Example: with space 10, a 500-wide cell inset on both inner sides becomes 490 wide and moves
     * 5 right.
     */
    private void applyScaledPadding(final int spacing, final CollageItemContainer viewItemCollage) {
        Logger.debug("ManagerCollage", "setManagerViewItemCollage is call");
        LayoutCell viewItemCollageInfo = (LayoutCell) viewItemCollage.getTag();

        // Cells without edge ratios keep their size; when spacing is not zero, they are shrunk to
        // 99.5% by view scale instead.
        if (viewItemCollageInfo.hasEdgeRatios()) {
            // Example: a left ratio of 1.0 and a right ratio of 0.5 with spacing 10 move the cell
            // 10 right and make it 15 narrower.
            float paddingLeft = viewItemCollageInfo.getLeftRatio() * spacing;
            float paddingRight = viewItemCollageInfo.getRightRatio() * spacing;
            float paddingTop = viewItemCollageInfo.getTopRatio() * spacing;
            float paddingBottom = viewItemCollageInfo.getBottomRatio() * spacing;

            float paddingW = paddingLeft + paddingRight;
            float paddingH = paddingTop + paddingBottom;

            Logger.logError("ManagerCollage", "paddingLeft = " + paddingLeft);
            Logger.logError("ManagerCollage", "paddingRight = " + paddingRight);
            Logger.logError("ManagerCollage", "paddingTop = " + paddingTop);
            Logger.logError("ManagerCollage", "paddingBottom = " + paddingBottom);
            Logger.logError("ManagerCollage", "paddingW = " + paddingW);
            Logger.logError("ManagerCollage", "paddingH = " + paddingH);

            // Position and size are computed from the LayoutCell, not from the view's current
            // values, so repeated calls with the same spacing give the same result instead of
            // shrinking the cell further.
            viewItemCollage.setRealPx(viewItemCollageInfo.getX() + paddingLeft);
            viewItemCollage.setRealPy(viewItemCollageInfo.getY() + paddingTop);
            viewItemCollage.getLayoutParams().width = (int) (viewItemCollageInfo.getWidth() - paddingW);
            viewItemCollage.getLayoutParams().height = (int) (viewItemCollageInfo.getHeight() - paddingH);

            Logger.logError("ManagerCollage", "viewItemCollage.getLayoutParams().width = " + viewItemCollage.getLayoutParams().width);
            Logger.logError("ManagerCollage", "viewItemCollage.getLayoutParams().height = " + viewItemCollage.getLayoutParams().height);
            Logger.logError("ManagerCollage", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        } else if (spacing != 0) {
            // Posted to the view's message queue rather than applied at once.
            viewItemCollage.post(new Runnable() {
                @Override
                public void run() {
                    viewItemCollage.setScaleX(0.995f);
                    viewItemCollage.setScaleY(0.995f);
                }
            });
        }

        // Resets an earlier 0.995 scale when the spacing drops to 0.
        if (spacing == 0) {
            viewItemCollage.post(new Runnable() {
                @Override
                public void run() {
                    viewItemCollage.setScaleX(1f);
                    viewItemCollage.setScaleY(1f);
                }
            });
        }

        // The shape is rebuilt last because width and height have just changed. applyPathShape
        // reads the field space for its inset paths, not this spacing parameter.
        applyPathShape(viewItemCollage, viewItemCollageInfo);
    }



    /**
     * Decodes in two passes and scales the result to cover the view. Example with a 1080 by 1080
     * view and a 4000 by 3000 photo: 4000 exceeds 1620, so it decodes at half size to 2000 by
     * 1500. It is then scaled to width 1080 and height 810, and since 810 is under 1080 it is
     * refitted to 1440 by 1080.
     */
    private Bitmap loadBitmap(String imagePath) {
        try {
            File file = new File(imagePath);
            Uri imageUri = Uri.fromFile(file);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this decode returns no bitmap and only fills outWidth
            // and outHeight. Each decode opens a new stream because this one has already been
            // read.
            BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri), null, options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            Bitmap bitmap = null;
            options.inJustDecodeBounds = false;

            // Check if the image is very large (more than 1.5 times the container size)
            boolean isLargeImage = imageWidth > viewWidth * 1.5f || imageHeight > viewHeight * 1.5f;
            if (isLargeImage) {
                options.inSampleSize = 2; // Scale down to 1/2
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri), null, options);
                Logger.logError("ManagerCollage", "Giảm chất lượng xuống 1 nửa");
            } else {
                // Images within 1.5 times the view in both dimensions decode at full resolution
                // without options.
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri));
            }

            float targetWidth = 0;
            float targetHeight = 0;

            // Only bitmaps larger than the view are resized; one that fits in both dimensions
            // keeps its size.
            if (bitmap.getWidth() > viewWidth) {
                // Image is wider - scale by width
                targetWidth = viewWidth;
                targetHeight = (bitmap.getHeight() * targetWidth) / bitmap.getWidth();
                // When fitting the width leaves the height short of the view, the height is fitted
                // instead, so the bitmap covers the view in both dimensions.
                if (targetHeight < viewHeight) {
                    targetHeight = viewHeight;
                    targetWidth = (bitmap.getWidth() * targetHeight) / bitmap.getHeight();
                }
            } else if (bitmap.getHeight() > viewHeight) {
                // Image is taller - scale by height
                targetHeight = viewHeight;
                // Only the height exceeds the view here, so the bitmap is fitted to the view
                // height.
                targetWidth = (bitmap.getWidth() * targetHeight) / bitmap.getHeight();
                if (targetWidth > viewWidth) {
                    targetWidth = viewWidth;
                    targetHeight = (bitmap.getHeight() * targetWidth) / bitmap.getWidth();
                }
            }

            // Resize bitmap if needed
            if (targetHeight != 0 && targetWidth != 0) {
                // scaleBitmap takes the height before the width.
                bitmap = CommonUtils.getInstance().scaleBitmap(bitmap, (int) targetHeight, (int) targetWidth);
            }
            if (bitmap != null) {
                // Orientation is corrected from the file path after scaling.
                bitmap = ImageUtils.fixOrientation(bitmap, imagePath);
            }

            return bitmap;

        } catch (Exception e) {
            // Any failure lands here, such as a missing file or a decode that returns null and
            // then throws on getWidth, and the method returns null.
            Logger.error("getBitmapFromUri = " + e.toString());
        }
        return null;
    }

    /**
     * Writes the count and index into the fields before choosing, so they change even when the
     * result is null. Counts 1 to 9 each have a generator and any other count returns null; a
     * single cell ignores the index.
     */
    private ArrayList<LayoutCell> getItemInfos(int itemCount, int collageIndex) {
        totalCollageItemContainer =itemCount;
        indexDefineCollage = collageIndex;

        if (itemCount == 1) return layoutHelper.generateSingleLayout();
        if (itemCount == 2) return layoutHelper.generateTwoCellLayouts(collageIndex);
        if (itemCount == 3) return layoutHelper.generateThreeCellLayouts(collageIndex);
        if (itemCount == 4) return layoutHelper.generateFourCellLayouts(collageIndex);
        if (itemCount == 5) return layoutHelper.generateFiveCellLayouts(collageIndex);
        if (itemCount == 6) return layoutHelper.generateSixCellLayouts(collageIndex);
        if (itemCount == 7) return layoutHelper.generateSevenCellLayouts(collageIndex);
        if (itemCount == 8) return layoutHelper.generateEightCellLayouts(collageIndex);
        if (itemCount == 9) return layoutHelper.generateNineCellLayouts(collageIndex);

        return null;
    }

    /**
     * Example with the default factors: the source square fits 1080 by 1440 as 1080 by 1080, and
     * on a 720 by 1280 screen it fits as 720 by 720. The proportion is therefore 720/1080, and a
     * mask value of 540 becomes 360. On a screen 1080 wide, values are unchanged.
     */
    public static float scaleToScreen(float value) {

        float[] size1 = computeFitSize(heightFactor * scaleBase, widthFactor * scaleBase, referenceHeight, referenceWidth);

        float[] size2 = computeFitSize(heightFactor * scaleBase, widthFactor * scaleBase, screenWidth, screenHeight);

        // Only the fitted widths are compared; with a square source they equal the fitted heights.
        float proportion = size2[0] / size1[0];

        value = proportion * value;

        return value;
    }

    /**
     * Fits a width1 by height1 box inside width2 by height2, keeping its aspect ratio, and returns
     * the fitted width then height. Larger sources shrink to fit. Smaller ones are enlarged: a
     * width-to-height ratio over 0.75 fills the target width, a height-to-width ratio over 1.5
     * fills the height, and the rest fill the width with the height clamped.
     */
    public static float[] computeFitSize(int width1, int height1, int width2, int height2) {
        float wr = (float) width2;
        float hr = (float) height2;

        float wd = (float) width1;
        float hd = (float) height1;
        float ratio = wd / hd;
        float ratio2 = hd / wd;

        AppLog.info("testings", wr + "  " + hr + "  and  " + wd + "  " + hd);

        float he;
        // Source wider than the target: fit to the target width, then to its height if the result
        // is still too tall. Example: 10000 by 10000 into 1080 by 1440 gives 1080 by 1080.
        if (wd > wr) {
            he = hd / wd * wr;
            AppLog.info("testings", "if (wd > wr) " + wr + "  " + he);

            if (he > hr) {
                he = hr;
                wr = wd / hd * hr;
                AppLog.info("testings", "  if (he > hr) " + wr + "  " + he);
            } else {
                AppLog.info("testings", " in else " + wr + "  " + he);
            }
        } else if (hd > hr) {
            float fitWidth = wd / hd * hr;
            AppLog.info("testings", "  if (he > hr) " + fitWidth + "  " + hr);

            if (fitWidth > wr) {
                he = hd / wd * wr;
            } else {
                AppLog.info("testings", " in else " + fitWidth + "  " + hr);
                wr = fitWidth;
                he = hr;
            }
        } else if (ratio > 0.75f) {
            he = hd / wd * wr;
            AppLog.info("testings", " if (rat1 > .75f) ");
        } else if (ratio2 > 1.5f) {
            wr = wd / hd * hr;
            he = hr;
            AppLog.info("testings", " if (rat2 > 1.5f) ");
        } else {
            he = hd / wd * wr;
            AppLog.info("testings", " in else ");
            if (he > hr) {
                he = hr;
                wr = wd / hd * hr;
                AppLog.info("testings", "  if (he > hr) " + wr + "  " + he);
            } else {
                AppLog.info("testings", " in else " + wr + "  " + he);
            }
        }

        return new float[]{wr, he};
    }



    private void initCollage(ArrayList<String> imagePaths) {
        // imagePaths fixes the item count, and loadImages later reads it by container index.
        setTotalCollageItemContainer(imagePaths.size());

        // Only the exact string "True" selects mask records; any other value builds LayoutCell
        // cells.
        if (PrefsUtil.getString("is_masking","").equals("True")) {
            addItemsFromMasking();
        } else {
            addItemsFromFrame();
        }

        // Setup collage layout
        if (totalCollageItemContainer == 1) {
            shapePaths = ShapePaths.buildPaths();

            // The shape paths are built in a 10000-unit square and scaled to the view width; a
            // width of 1080 gives a scale of 0.108.
            float scale = getLayoutParams().width / 10000.0f;
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            for (Path path : shapePaths) {
                path.transform(matrix);
            }
            ManagerCollage.this.applyOneShape();

        } else {
            // Apply space and corner to all collage items
            setSpaceAllViewItemCollage(space);
            setCornerAllViewItemCollage(corner);

            // Update border properties
            if (viewBorder != null) {
                // The border gets the same space and corner, so its drawing matches the gaps
                // between cells.
                viewBorder.setSpace(space);
                viewBorder.setCorner(corner);
            }
        }

        // Images load last, once every container exists.
        loadImages(imagePaths);
    }



    /**
     * Frame mode runs the same cell build as a collage but loads no images and sets no border
     * values. The spacing and corner passes run only for LayoutCell items, because they read each
     * item's tag as a LayoutCell.
     */
    private void initFrame(int totalCollageItemContainer, int indexDefineCollage) {
        Logger.logError("ManagerCollage", "\n");
        Logger.logError("ManagerCollage", "PhotoFrame");
        Logger.logError("ManagerCollage", "totalCollageItemContainer = " + totalCollageItemContainer);
        Logger.logError("ManagerCollage", "indexDefineCollage = " + indexDefineCollage);
        Logger.logError("ManagerCollage", "\n");
        setTotalCollageItemContainer(totalCollageItemContainer);
        setIndexDefineCollage(indexDefineCollage);

        if (PrefsUtil.getString("is_masking","").equals("True")) {
            addItemsFromMasking();
        } else {
            addItemsFromFrame();

            // Setup collage layout
            setSpaceAllViewItemCollage(space);
            setCornerAllViewItemCollage(corner);
        }

    }


    /**
     * Even-odd ray casting: it counts polygon edges that cross the horizontal line through the
     * point to its left. A null polygon counts as inside and an empty array as outside. Example
     * with the square (0,0), (10,0), (10,10), (0,10): the point (5,5) crosses only the left edge
     * and is inside, while (15,5) crosses both and is outside.
     */
    public static boolean isPointInPolygon(PointF[] points, PointF testPoint) {
        if (points == null) return true;
        boolean inside = false;
        int j = points.length - 1;
        for (int i = 0; i < points.length; i++) {
            // One endpoint must be strictly below and the other at or above, so a vertex on the
            // ray counts for only one of its edges and horizontal edges never reach the division.
            if ((points[i].y < testPoint.y && points[j].y >= testPoint.y) ||
                    (points[j].y < testPoint.y && points[i].y >= testPoint.y)) {
                // The crossing x is interpolated along the edge; when both endpoints lie right of
                // the point, the first test skips the division.
                if ((points[i].x <= testPoint.x || points[j].x <= testPoint.x) &&
                        (points[i].x + (testPoint.y - points[i].y) / (points[j].y - points[i].y) * (points[j].x - points[i].x) < testPoint.x)) {
                    inside = !inside;
                }
            }
            j = i;
        }
        return inside;
    }

    public void loadImages(ArrayList<String> imagePaths){
         // Load bitmap images for each item
        for (int index = 0, totalItems = containers.size(); index < totalItems; index++) {
            CollageItemContainer container = containers.get(index);
            // imagePaths needs at least as many entries as there are containers. A path that fails
            // to decode leaves that container's image as it was.
            Bitmap bitmap = loadBitmap(imagePaths.get(index));
            if (bitmap != null) {
                container.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Does nothing when the size is unchanged. It calls this class's two-argument onSizeChanged,
     * not the View callback, which rebuilds the layout helper and re-lays out every cell.
     */
    public void setViewSize(int width, int height) {
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;

            getLayoutParams().width = width;
            getLayoutParams().height = height;

            onSizeChanged(width, height);
        }
    }

    /**
     * Bounds are strict: a point exactly on the edge, such as x 0 or x equal to viewWidth, counts
     * as outside, which adjustItemEdges uses to find outer edges.
     */
    public boolean isPointInView(Point point) {
        return point.x > 0 && point.x < viewWidth && point.y > 0 && point.y < viewHeight;
    }

    /**
     * Relays out each cell and then redraws the border.
     */
    public void refreshAllItems() {
        if (containers != null) {
            for (int i = 0, size = containers.size(); i < size; i++) {
                containers.get(i).requestRelayout();
            }
            if (viewBorder != null) {
                updateViewBorder();
            }
        }
    }

    /**
     * Re-lays out every cell for the given layout index. Masking mode places cells from mask
     * records scaled to the screen. The other two branches, for "False" and for any other value
     * including an unset preference, regenerate LayoutCells. In every branch, a single-item photo
     * collage only reapplies its shape path.
     */
    public void resizeAllItems(int indexDefineCollage) {
        if (PrefsUtil.getString("is_masking","").equals("True"))
        {
            // The display size is re-read here so scaleToScreen fits into the current screen minus
            // the reserved height.
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels - DimensionUtils.reservedHeight(activity, 104);

            this.indexDefineCollage = indexDefineCollage;

            photoItems.clear();
            photoItems.addAll(MainActivity.maskItems);

            if (photoItems == null) {
                Logger.logError("ManagerCollage", "resizeAllViewItemCollage listItemCollage = null");
                return;
            }
            // A single-item photo collage uses one shape path
            if ((totalCollageItemContainer == 1) && EditorState.collageType == CollageType.PHOTO_COLLAGE) {
                // A one-item photo collage keeps its container as it is and only reapplies the
                // scaled shape path.
                applyOneShape();
            } else {
                // Update all items with their new positions and sizes
                for (int i = 0, s = containers.size(); i < s; i++) {
                    CollageItemContainer collageItem = containers.get(i);
                    PhotoItem newInfo = photoItems.get(i);

                    // Mask sizes and positions are strings, and Float.parseFloat throws
                    // NumberFormatException on one that is not numeric.
                    collageItem.getLayoutParams().width = (int) scaleToScreen(Float.parseFloat(newInfo.getWidth()));
                    collageItem.getLayoutParams().height = (int) scaleToScreen(Float.parseFloat(newInfo.getHeight()));

                    // Mask cells are placed with setX and setY, while LayoutCell cells go through
                    // setRealPx and setRealPy.
                    collageItem.setX(scaleToScreen(Float.parseFloat(newInfo.getX())));
                    collageItem.setY(scaleToScreen(Float.parseFloat(newInfo.getY())));
                    collageItem.updateAfterResize();
                }
            }
        } else if(PrefsUtil.getString("is_masking","").equals("False")) {
            // getItemInfos uses the helper rebuilt by onSizeChanged, so the cells come out at the
            // new view size.
            itemInfos = getItemInfos(totalCollageItemContainer, indexDefineCollage);

            // If there are no item infos, don't do anything
            if (itemInfos == null) {
                Logger.logError("ManagerCollage", "resizeAllViewItemCollage listItemCollage = null");
                return;
            }

            // A single-item photo collage uses one shape path
            if ((totalCollageItemContainer == 1) && EditorState.collageType == CollageType.PHOTO_COLLAGE) {
                applyOneShape();
            } else {
                // Update all items with their new positions and sizes
                for (int i = 0, s = containers.size(); i < s; i++) {
                    CollageItemContainer collageItem = containers.get(i);
                    LayoutCell newInfo = itemInfos.get(i);

                    // The unpadded size and origin come first; the padding pass below reads the
                    // cell again and sets the final values.
                    collageItem.getLayoutParams().width = (int) newInfo.getWidth();
                    collageItem.getLayoutParams().height = (int) newInfo.getHeight();

                    // Update position
                    collageItem.setRealPx(newInfo.getX());
                    collageItem.setRealPy(newInfo.getY());

                    // Sets the edge ratios on the new cell before applyScaledPadding reads them.
                    adjustItemEdges(newInfo);

                    // Update shape and tag first
                    applyPathShape(collageItem, newInfo);
                    collageItem.setTag(newInfo);

                    // Then apply scaled padding (which may change width/height)
                    applyScaledPadding(space, collageItem);
                    // Runs after size, position and path are final.
                    collageItem.updateAfterResize();
                }
            }
        } else {
            // Same steps as the "False" branch.
            itemInfos = getItemInfos(totalCollageItemContainer, indexDefineCollage);

            // If there are no item infos, don't do anything
            if (itemInfos == null) {
                Logger.logError("ManagerCollage", "resizeAllViewItemCollage listItemCollage = null");
                return;
            }

            // A single-item photo collage uses one shape path
            if ((totalCollageItemContainer == 1) && EditorState.collageType == CollageType.PHOTO_COLLAGE) {
                applyOneShape();
            } else {
                // Update all items with their new positions and sizes
                for (int i = 0, s = containers.size(); i < s; i++) {
                    CollageItemContainer collageItem = containers.get(i);
                    LayoutCell newInfo = itemInfos.get(i);

                      collageItem.getLayoutParams().width = (int) newInfo.getWidth();
                      collageItem.getLayoutParams().height = (int) newInfo.getHeight();

                    // Update position
                       collageItem.setRealPx(newInfo.getX());
                       collageItem.setRealPy(newInfo.getY());

                    adjustItemEdges(newInfo);

                    // Update shape and tag first
                    applyPathShape(collageItem, newInfo);
                       collageItem.setTag(newInfo);

                    // Then apply scaled padding (which may change width/height)
                    applyScaledPadding(space, collageItem);
                         collageItem.updateAfterResize();
                }
            }
        }
    }

    /**
     * The corner is set without the space update that call would otherwise make, then the
     * background is updated, and the space is applied last before the redraw.
     */
    public void updateViewBorder() {
        if (viewBorder != null) {
            viewBorder.setCornerNotCallSetSpace(corner);
            viewBorder.updateBackgroundBitmap();
            viewBorder.setSpace(space);
            viewBorder.refresh();
        }
    }

    public void rotateSelectedLeft() {
        if (selectedContainer != null) {
            selectedContainer.rotateLeft();
        }
    }

    public void rotateSelectedRight() {
        if (selectedContainer != null) {
            selectedContainer.rotateRight();
        }
    }

    public void flipHorizontal() {
        if (selectedContainer != null) {
            selectedContainer.flipHorizontal();
        }
    }

    public void flipVertical() {
        if (selectedContainer != null) {
            selectedContainer.flipVertical();
        }
    }



    /**
     * Removes any pending step before posting, so only one rotation loop runs; the first step
     * comes after delayMillis.
     */
    public void setRotationMode(RotationMode mode) {
        this.rotationMode = mode;
        stopRotation();
        scheduleRotation();
    }

    public void stopRotation() {
        handler.removeCallbacks(rotateRunnable);
    }

    public void registerCallbacks() {
        // The listener is stored in EditorState, so items report to whichever ManagerCollage
        // registered last.
        EditorState.collageActionListener = new CollageItemListener();
    }

    /**
     * Turns item events into changes of selectedContainer and forwards them to actionListener.
     */
    class CollageItemListener implements CollageActionListener {


        @Override
        public void onTouchEnd() {
            if (actionListener != null) {
                // The end of a touch is forwarded as an item update when a callback is set.
                actionListener.onItemUpdated();
            }
        }

        @Override
        public void setInteractionEnabled(boolean enabled) {
            if (actionListener != null) {
                actionListener.onEditStateChanged(enabled);
            }
        }

        @Override
        public void onTouch(View view, MotionEvent event) {
            // Controls dim to 0.7 alpha on ACTION_DOWN and return to 1.0 on ACTION_UP; other
            // actions, such as moves or cancels, leave the alpha as it is.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (actionListener == null) return;

                actionListener.setControlsAlpha(0.7f);

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (actionListener == null)
                    return;

                actionListener.setControlsAlpha(1.0f);

            }
        }

        @Override
        public void onItemSelected(CollageItemContainer collageItemContainer) {
            // onSelectionChanged fires only when a different item replaces an existing selection;
            // the first selection and reselecting the same item do not fire it.
            if (selectedContainer != null) {
                if (selectedContainer != collageItemContainer) {
                    actionListener.onSelectionChanged();
                }
            }

            selectedContainer = collageItemContainer;
            // Every selection refreshes the select state of the other items.
            setItemsSelectable(true);
        }

    }


    /**
     * Only photo collages change anything. Every other item gets setSelectState(canSelect, true)
     * and the selected item gets setSelectState(false, false); with no selection nothing changes.
     */
    public void setItemsSelectable(boolean canSelect) {
        if (selectedContainer != null) {
            if (EditorState.collageType == CollageType.PHOTO_COLLAGE) {
                for (CollageItemContainer item : containers) {
                    if (item != selectedContainer) {
                        item.setSelectState(canSelect, true);
                    }
                }
                selectedContainer.setSelectState(false, false);
            }
        }
    }

    /**
     * The size is a percentage of full scale applied to this whole view: 50 gives 0.5, and
     * anything under 10, such as 5, is clamped to 0.1. The border receives the raw percentage.
     */
    public void setSizeScale(int size) {
        this.size = size;
        float scale = size / 100.0f;
        if (scale < 0.1f) scale = 0.1f;

        setScaleX(scale);
        setScaleY(scale);

        if (viewBorder != null) {
            viewBorder.setSize(size);
            viewBorder.refresh();
        }
        Logger.logError("ManagerCollage", "sizeChange size = " + ManagerCollage.this.getWidth() * scale);
    }

    /**
     * A single-item collage only stores the value and updates the border; multi-item collages also
     * re-pad every cell.
     */
    public void applySpace(int space) {
        this.space = space;
        if (totalCollageItemContainer != 1) {
            setSpaceAllViewItemCollage(this.space);
        }
        // Update border properties
        if (viewBorder != null) {
            viewBorder.setSpace(this.space);
            viewBorder.refresh();
        }
    }

    /**
     * In masking mode, newCount is ignored and all cells are rebuilt from the mask records.
     * Otherwise, cells are reused and extras inflated when the count grows, or removed from the
     * end when it shrinks; an equal count repositions nothing. This method gives cells size,
     * position and tag but applies no edge ratios, path or padding itself.
     */
    public void changeItemCount(int newCount, int indexDefineCollage) {

        if (PrefsUtil.getString("is_masking","").equals("True")) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels - DimensionUtils.reservedHeight(activity, 104);

            photoItems.clear();
            photoItems.addAll(MainActivity.maskItems);

            // The count comes from the mask list, not from newCount.
            int totalItems = photoItems.size();
            LayoutInflater inflater = LayoutInflater.from(activity);
            containers.clear();
            // All earlier containers are removed and fresh ones inflated.
            containerLayout.removeAllViews();

            for (int i = 0; i < totalItems; i++) {
                CollageItemContainer collageItem;

                 collageItem = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);
                collageItem.initItem();
                containerLayout.addView(collageItem);

                containers.add(collageItem);

                PhotoItem newInfo = photoItems.get(i);

                collageItem.getLayoutParams().width = (int) scaleToScreen(Float.parseFloat(newInfo.getWidth()));
                collageItem.getLayoutParams().height = (int) scaleToScreen(Float.parseFloat(newInfo.getHeight()));
                collageItem.setX(scaleToScreen(Float.parseFloat(newInfo.getX())));
                collageItem.setY(scaleToScreen(Float.parseFloat(newInfo.getY())));

                // resetItem runs after size and position are set.
                collageItem.resetItem();
            }

            refreshAllItems();
        } else if (PrefsUtil.getString("is_maksing","").equals("False")) {

        // Growth example: going from 2 to 4 cells, indices 0 and 1 reuse existing containers, and
        // 2 and 3 are inflated and added.
        if (newCount > totalCollageItemContainer) {
            itemInfos = getItemInfos(newCount, indexDefineCollage);
            int totalItems = itemInfos.size();
            LayoutInflater inflater = LayoutInflater.from(activity);
            int existingCount = containers.size();

            for (int i = 0; i < totalItems; i++) {
                CollageItemContainer collageItem;
                if (i < existingCount) {
                    collageItem = containers.get(i);
                } else {
                    collageItem = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);
                    collageItem.initItem();
                    containerLayout.addView(collageItem);

                    containers.add(collageItem);

                }

                LayoutCell newInfo = itemInfos.get(i);

                collageItem.getLayoutParams().width = (int) newInfo.getWidth();
                collageItem.getLayoutParams().height = (int) newInfo.getHeight();

                collageItem.setX(newInfo.getX());
                collageItem.setY(newInfo.getY());
                // The tag is set so later spacing and corner passes can read the cell.
                collageItem.setTag(newInfo);
                collageItem.resetItem();
            }

            refreshAllItems();
        } else if (newCount < totalCollageItemContainer) {
            // Shrink example: going from 4 to 2 removes the containers at index 3 and then index
            // 2. If there are fewer containers than cells to remove, the method returns before
            // storing the new count or index.
            int itemsToRemove = totalCollageItemContainer - newCount;
            size = containers.size();

            if (size < itemsToRemove) {
                return;
            }

            // Runs at least once, which holds here because itemsToRemove is at least 1 when the
            // count shrinks.
            do {
                CollageItemContainer itemToRemove = containers.get(--size);
                containers.remove(itemToRemove);

                // Remove from parent
                if (itemToRemove.getParent() != null) {
                    ((ViewGroup) itemToRemove.getParent()).removeView(itemToRemove);
                }
            } while (--itemsToRemove > 0);

            // The layout for the new count is generated after the removal.
            size = (itemInfos = getItemInfos(newCount, indexDefineCollage)).size();

            for (int i = 0; i < size; i++) {
                CollageItemContainer collageItem = containers.get(i);
                LayoutCell newInfo = itemInfos.get(i);

                collageItem.getLayoutParams().width = (int) newInfo.getWidth();
                collageItem.getLayoutParams().height = (int) newInfo.getHeight();

                collageItem.setX(newInfo.getX());
                collageItem.setY(newInfo.getY());
                collageItem.setTag(newInfo);
                collageItem.resetItem();
            }

            refreshAllItems();
        }
        } else {

            // Same grow and shrink steps as the branch above.
            if (newCount > totalCollageItemContainer) {
                itemInfos = getItemInfos(newCount, indexDefineCollage);
                int totalItems = itemInfos.size();
                LayoutInflater inflater = LayoutInflater.from(activity);
                int existingCount = containers.size();

                for (int i = 0; i < totalItems; i++) {
                    CollageItemContainer collageItem;
                    if (i < existingCount) {
                        collageItem = containers.get(i);
                    } else {
                        collageItem = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);
                        collageItem.initItem();
                        containerLayout.addView(collageItem);

                        containers.add(collageItem);

                    }

                    LayoutCell newInfo = itemInfos.get(i);

                    collageItem.getLayoutParams().width = (int) newInfo.getWidth();
                    collageItem.getLayoutParams().height = (int) newInfo.getHeight();

                    collageItem.setX(newInfo.getX());
                    collageItem.setY(newInfo.getY());
                    collageItem.setTag(newInfo);
                    collageItem.resetItem();
                }

                refreshAllItems();
            } else if (newCount < totalCollageItemContainer) {
                int itemsToRemove = totalCollageItemContainer - newCount;
                size = containers.size();

                if (size < itemsToRemove) {
                    return;
                }

                do {
                    CollageItemContainer itemToRemove = containers.get(--size);
                    containers.remove(itemToRemove);

                    // Remove from parent
                    if (itemToRemove.getParent() != null) {
                        ((ViewGroup) itemToRemove.getParent()).removeView(itemToRemove);
                    }
                } while (--itemsToRemove > 0);

                size = (itemInfos = getItemInfos(newCount, indexDefineCollage)).size();

                for (int i = 0; i < size; i++) {
                    CollageItemContainer collageItem = containers.get(i);
                    LayoutCell newInfo = itemInfos.get(i);

                    collageItem.getLayoutParams().width = (int) newInfo.getWidth();
                    collageItem.getLayoutParams().height = (int) newInfo.getHeight();

                    collageItem.setX(newInfo.getX());
                    collageItem.setY(newInfo.getY());
                    collageItem.setTag(newInfo);
                    collageItem.resetItem();
                }

                refreshAllItems();
            }
        }

        // Update collage state
        totalCollageItemContainer = newCount;
        // Stored last so the branches compare against the old count. getItemInfos has already
        // written both values on the grow and shrink paths; these lines cover the masking and
        // equal-count cases.
        this.indexDefineCollage = indexDefineCollage;
    }

    /**
     * Works like setRotationMode: it removes a pending zoom step and starts a single loop.
     */
    public void setZoomMode(ZoomMode mode) {
        this.zoomMode = mode;
        stopZoom();
        scheduleZoom();
    }

    /**
     * With no selection, stopZoom only removes the pending callback and constrains no matrix.
     */
    public void stopZoom() {
        handler.removeCallbacks(zoomRunnable);
        if (selectedContainer != null) {
            selectedContainer.getImageViewCollage().constrainMatrix();
        }
    }

    public Bitmap getBackgroundBitmapCollage() {
        return backgroundBitmap;
    }

    public int getBackgroundColorCollage() {
        return backgroundColor;
    }

    public CollageItemContainer getCollageItemContainerIsSelected() {
        return selectedContainer;
    }

    public int getCorner() {
        return corner;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }

    public int getMaxProgressCorner() {
        return maxProgressCorner;
    }

    public int getMaxProgressSpace() {
        return maxProgressSpace;
    }

    public int getSize() {
        return size;
    }

    public int getSpace() {
        return space;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    public ViewBorder getViewBorder() {
        return viewBorder;
    }



    /**
     * Replaces the container list and its views from the layout helper. Edge ratios and the shape
     * are applied before the tag is set, so later spacing passes can read the cell.
     */
    public void addItemsFromFrame() {
        // Get item information based on total count and frame definition
        Logger.logError("ManagerCollage", "addItemCollage_To_LayoutListViewItemCollage is call" +
                " totalCollageItemContainer = " + totalCollageItemContainer + " indexDefineCollage = " + indexDefineCollage);

        // getItemInfos also writes the count and index fields.
        itemInfos = getItemInfos(totalCollageItemContainer,indexDefineCollage);

        // Clear existing containers
        containers.clear();
        // Old views are removed before the empty check, so a null or empty layout leaves the
        // collage with no cells.
        containerLayout.removeAllViews();

        // Check if we have item information
        if (itemInfos == null || itemInfos.size() == 0) {
            return;
        }

        // Create UI elements for each item
        int count = itemInfos.size();
        LayoutInflater inflater = LayoutInflater.from(activity);

        for (int i = 0; i < count; i++) {
            // Inflated without a parent, so the view has no layout params until addView gives it
            // the FrameLayout defaults. addView must therefore come before width and height are
            // written in place.
            CollageItemContainer itemCollage = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);
            itemCollage.initItem();

            containerLayout.addView(itemCollage);

            LayoutCell itemInfo = itemInfos.get(i);

            itemCollage.getLayoutParams().width = (int) itemInfo.getWidth();
            itemCollage.getLayoutParams().height = (int) itemInfo.getHeight();

            // Set position
            itemCollage.setX(itemInfo.getX());
            itemCollage.setY(itemInfo.getY());
            // No spacing padding is applied here; initCollage and initFrame call
            // setSpaceAllViewItemCollage afterwards.
            adjustItemEdges(itemInfo);
            applyPathShape(itemCollage, itemInfo);
                itemCollage.setTag(itemInfo);

            containers.add(itemCollage);

        }

        // Pass the item list to the border view
        if (viewBorder != null) {
            viewBorder.setListItemCollage(containers);
        }
    }

    /**
     * Builds one container per mask record, sized and placed by scaleToScreen, with no tag, edge
     * ratios or path. Width and height go through Integer.parseInt while x and y use
     * Float.parseFloat, so a size string such as "12.5" throws NumberFormatException.
     */
    public void addItemsFromMasking() {
        Logger.logError("ManagerCollage", "addItemCollage_To_LayoutListViewItemCollage is call" +
                " totalCollageItemContainer = " + totalCollageItemContainer + " indexDefineCollage = " + indexDefineCollage);

        photoItems.clear();
        photoItems.addAll(MainActivity.maskItems);
        // Clear existing containers
        containers.clear();
        containerLayout.removeAllViews();

        // Check if we have item information
        if (photoItems == null || photoItems.size() == 0) {
            return;
        }

        // Create UI elements for each item
        int count = photoItems.size();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < count; i++) {
            CollageItemContainer itemCollage = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);
            itemCollage.initItem();

            containerLayout.addView(itemCollage);

            PhotoItem itemInfo = photoItems.get(i);

            itemCollage.getLayoutParams().width = (int) scaleToScreen(Integer.parseInt(itemInfo.getWidth()));
            itemCollage.getLayoutParams().height = (int) scaleToScreen(Integer.parseInt(itemInfo.getHeight()));

            // Set position
            itemCollage.setX(scaleToScreen(Float.parseFloat(itemInfo.getX())));
            itemCollage.setY(scaleToScreen(Float.parseFloat(itemInfo.getY())));

            containers.add(itemCollage);

        }

        // Pass the item list to the border view
        if (viewBorder != null) {
            viewBorder.setListItemCollage(containers);
        }
    }

    /**
     * Changes only cells that already have edge ratios. Each side's midpoint is tested against the
     * view: inside gives 0.5, on or beyond the edge gives 1.0. Example in a 1080 by 1080 view: the
     * left-half cell at 0,0 sized 540 by 1080 gets 1.0 on top, left and bottom, and 0.5 on the
     * right because (540, 540) is inside. The same object is modified and returned.
     */
    public LayoutCell adjustItemEdges(final LayoutCell viewItemCollageInfo) {
        if (viewItemCollageInfo.hasEdgeRatios()) {
            int px = (int) viewItemCollageInfo.getX();
            int py = (int) viewItemCollageInfo.getY();
            int width = (int) viewItemCollageInfo.getWidth();
            int height = (int) viewItemCollageInfo.getHeight();

            int dx = width / 2;
            int dy = height / 2;

            Point pointTop = new Point(px + dx, py);
            Point pointLeft = new Point(px, py + dy);
            Point pointBottom = new Point(px + dx, py + height);
            Point pointRight = new Point(px + width, py + dy);

            if (isPointInView(pointTop)) {
                viewItemCollageInfo.setTopRatio(0.5f);
            } else {
                viewItemCollageInfo.setTopRatio(1.0f);
            }
            if (isPointInView(pointLeft)) {
                viewItemCollageInfo.setLeftRatio(0.5f);
            } else {
                viewItemCollageInfo.setLeftRatio(1.0f);
            }
            if (isPointInView(pointBottom)) {
                viewItemCollageInfo.setBottomRatio(0.5f);
            } else {
                viewItemCollageInfo.setBottomRatio(1.0f);
            }
            if (isPointInView(pointRight)) {
                viewItemCollageInfo.setRightRatio(0.5f);
            } else {
                viewItemCollageInfo.setRightRatio(1.0f);
            }
        }
        return viewItemCollageInfo;
    }

    public void setSelectedImage(String imagePath) {
        if (selectedContainer != null) {
            // The new image is scaled to cover the whole view, not just the selected cell.
            Bitmap bitmap = loadBitmap(imagePath);
            if (bitmap != null) {
                this.selectedContainer.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * For a single-item collage the value is only stored; otherwise every cell's radius and path
     * and the border are updated.
     */
    public void setCornerValue(int corner) {
        this.corner = corner;
        if (totalCollageItemContainer != 1) {
            setCornerAllViewItemCollage(this.corner);
            // Update border properties
            if (viewBorder != null) {
                viewBorder.setCorner(this.corner);
                viewBorder.refresh();
            }
        }
    }

    public void zoomOutSelected() {
        if (selectedContainer != null) {
            this.selectedContainer.zoomOut();
        }
    }

    public void updateSelectedItem() {
        if (selectedContainer != null) {
            this.selectedContainer.updateAfterResize();
        }
    }

    public void setBackgroundBitmapCollage(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
        // The bitmap is always stored, but only a multi-item border receives it.
        if (viewBorder != null && totalCollageItemContainer != 1) {
            viewBorder.setBackgroundBitmap(backgroundBitmap);
        }
    }

    public void setBackgroundColorCollage(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        if (viewBorder != null) {
            viewBorder.setBorderBackgroundColor(backgroundColor);
        }
    }

    public void setCollageItemContainerIsSelected(CollageItemContainer viewItemCollage) {
        this.selectedContainer = viewItemCollage;
    }

    /**
     * Stores the value without redrawing, unlike setCornerValue.
     */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    /**
     * The radius is set before the path rebuild. applyPathShape reads the corner field rather than
     * this parameter, so the field must already hold the new value for the paths to match.
     */
    public void setCornerAllViewItemCollage(final int corner) {
        Logger.debug("ManagerCollage", "setCornerAllViewItemCollage is call");
        for (CollageItemContainer view : containers) {
            view.setRadius(corner);
            applyPathShape(view, (LayoutCell) view.getTag());
        }
    }

    public void setIndexDefineCollage(int indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
    }

    public void setMaxProgressCorner(int maxProgressCorner) {
        this.maxProgressCorner = maxProgressCorner;
    }

    public void setMaxProgressSpace(int maxProgressSpace) {
        this.maxProgressSpace = maxProgressSpace;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Stores the value without updating cells or border, unlike applySpace.
     */
    public void setSpace(int space) {
        this.space = space;
    }

    /**
     * applyScaledPadding insets each cell by this parameter, but the inset paths inside
     * applyPathShape use the space field.
     */
    public void setSpaceAllViewItemCollage(final int space) {
        Logger.debug("ManagerCollage", "setSpaceAllViewItemCollage is call");
        for(CollageItemContainer view: containers){
            applyScaledPadding(space, view);
            // Relayout follows the padding so the new size and path take effect.
            view.requestRelayout();
        }
    }

    public void setTotalCollageItemContainer(int totalCollageItemContainer) {
        this.totalCollageItemContainer = totalCollageItemContainer;
    }

    public void setViewBorder(ViewBorder viewBorder) {
        this.viewBorder = viewBorder;
    }

    /**
     * Repositions existing containers for a new layout index without changing how many there are.
     * Cells get size, position and tag but no edge ratios, padding or path here, and the
     * containers must be at least as many as the cells. In masking mode the index does not affect
     * the layout.
     */
    public void refreshItemsForIndex(int newIndex) {
        if (PrefsUtil.getString("is_masking","").equals("True")) {
            photoItems.clear();
            photoItems.addAll(MainActivity.maskItems);

            size = photoItems.size();

            for (int i = 0; i < size; i++) {
                CollageItemContainer collageItem = containers.get(i);
                PhotoItem newInfo = photoItems.get(i);

                collageItem.getLayoutParams().width = (int) scaleToScreen(Float.parseFloat(newInfo.getWidth()));
                collageItem.getLayoutParams().height = (int) scaleToScreen(Float.parseFloat(newInfo.getHeight()));
                collageItem.setX(scaleToScreen(Float.parseFloat(newInfo.getX())));
                collageItem.setY(scaleToScreen(Float.parseFloat(newInfo.getY())));

                collageItem.resetItem();
            }
        } else if(PrefsUtil.getString("is_masking","").equals("False")) {

            // getItemInfos also stores newIndex and the current count.
            itemInfos = getItemInfos(totalCollageItemContainer, newIndex);
            size = itemInfos.size();

            for (int i = 0; i < size; i++) {
                CollageItemContainer collageItem = containers.get(i);
                LayoutCell newInfo = itemInfos.get(i);

                collageItem.getLayoutParams().width = (int) newInfo.getWidth();
                collageItem.getLayoutParams().height = (int) newInfo.getHeight();
                collageItem.setX(newInfo.getX());
                collageItem.setY(newInfo.getY());
                collageItem.setTag(newInfo);

                collageItem.resetItem();
                Logger.logError("TAG_FRAME", "");
                Logger.logError("TAG_FRAME", "newIndexDefineCollage = " + newIndex);
            }

        } else {

            itemInfos = getItemInfos(totalCollageItemContainer, newIndex);
            size = itemInfos.size();

            for (int i = 0; i < size; i++) {
                CollageItemContainer collageItem = containers.get(i);
                LayoutCell newInfo = itemInfos.get(i);

                collageItem.getLayoutParams().width = (int) newInfo.getWidth();
                collageItem.getLayoutParams().height = (int) newInfo.getHeight();
                collageItem.setX(newInfo.getX());
                collageItem.setY(newInfo.getY());
                collageItem.setTag(newInfo);

                collageItem.resetItem();
                Logger.logError("TAG_FRAME", "");
                Logger.logError("TAG_FRAME", "newIndexDefineCollage = " + newIndex);
            }

        }

        // Cells and border are refreshed before the index is stored.
        refreshAllItems();
        indexDefineCollage = newIndex;
    }


    /**
     * Order matters: the activity must be set before any inflation or image loading, and the
     * layout size before the layout helper. viewWidth and viewHeight must be set before loadBitmap
     * uses them. The view takes the screen width; a photo collage is the viewSizePx square its
     * border has, a frame takes the screen height until setViewSize fits it to the frame.
     */
    public void initView(Activity activity, int viewSizePx, ArrayList<String> imagePaths, int totalCollageItemContainer, int  indexDefineCollage, CollageType collageType, CollageActionListener2 callback) {
        this.activity = activity;
        actionListener = callback;
        this.totalCollageItemContainer = totalCollageItemContainer;
        this.indexDefineCollage = indexDefineCollage;

        // Set the layout dimensions
        getLayoutParams().width = ScreenMetrics.width;
        // Photo collages are only as tall as their square border; frames start at the full screen
        // height until setViewSize fits them.
        getLayoutParams().height = collageType == CollageType.PHOTO_COLLAGE ? viewSizePx : ScreenMetrics.height;
        viewWidth = getLayoutParams().width;
        viewHeight = getLayoutParams().height;

        // Searched among this view and its descendants; all add-item methods clear and fill this
        // group, so it must be found here.
        containerLayout = findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        // Initialize layout helper with available dimensions
        layoutHelper = new CollageLayoutHelper(getLayoutParams().width, getLayoutParams().height);

        // Set up collage type for the editor
        EditorState.collageType = collageType;

        // Register event handlers
        registerCallbacks();

        // Only these two types build anything. Frames load no images here and set up no border.
        if (collageType == CollageType.PHOTO_COLLAGE) {

            // Calculate space and corner values
            maxProgressSpace = viewSizePx / 12;
            maxProgressCorner = viewSizePx / 4;

            corner = 0;
            space = maxProgressSpace / 10;

            // Log initialization parameters
            Logger.logError("ManagerCollage", "totalCollageItemContainer = " + totalCollageItemContainer);
            Logger.logError("ManagerCollage", "maxProgressSpace = " + maxProgressSpace);
            Logger.logError("ManagerCollage", "maxProgressCorner = " + maxProgressCorner);
            Logger.logError("ManagerCollage", "corner = " + corner);
            Logger.logError("ManagerCollage", "space = " + space);
            Logger.logError("ManagerCollage", ">>>>>>>>>>>>>>>>>>>>>>>>>");

            // The border is sized to the same square and given the starting corner and space
            // before the cells are built.
            viewBorder = findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
            viewBorder.getLayoutParams().width = viewSizePx;
            viewBorder.getLayoutParams().height = viewSizePx;
            viewBorder.initView(viewSizePx, viewSizePx);
            viewBorder.setCorner(corner);
            viewBorder.setSpace(space);

            Logger.logError("TAG", "ABC" + viewSizePx + " " + viewSizePx);
            // Initialize the collage UI
            initCollage(imagePaths);
        } else if (collageType == CollageType.PHOTO_FRAME) {
            // Initialize the frame UI
            initFrame(totalCollageItemContainer, indexDefineCollage);
        }
    }

    /**
     * Public two-argument method, separate from View's four-argument onSizeChanged callback. It
     * always rebuilds the helper for the new size and re-lays out cells with the current index,
     * unlike setViewSize, which skips equal sizes.
     */
    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // The helper must be rebuilt before the resize, because resizeAllItems generates cells
        // from it.
        layoutHelper = new CollageLayoutHelper(viewWidth, viewHeight);
        resizeAllItems(indexDefineCollage);
    }
}
