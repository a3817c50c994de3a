/*
 * Keeps a list of stickers and one selected sticker, and draws them over its child views. For the
 * selected sticker it also draws a border and the corner handles, unless the view is locked or
 * both are switched off. The stroke and handle sizes are divided by the zoom scale so they stay
 * the same size on screen.
 */
package love.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's sticker canvas: draws its stickers, and around the selected one a border and the
 * corner handles when those are shown. Its size follows the zoom layout's scale.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerAdded(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * Stickers draw in list order, so later ones appear on top.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker currentSticker;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean showIcons;
    private boolean showBorder;
    private boolean locked;
    private boolean constrained;
    private float minScaleWidth;
    private float zoomLayoutScale = 1f;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        // The icons are copied into this view's own list, so later changes to the caller's list do
        // not affect it.
        this.icons.addAll(icons);
        invalidate();
    }

    public void setMinScaleWidth(float minScaleWidth) {
        this.minScaleWidth = minScaleWidth;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setShowIcons(boolean showIcons) {
        // Neither show flag calls invalidate; a change shows on the next redraw.
        this.showIcons = showIcons;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    /**
     * Handles and borders are drawn at 1 / scale, so they keep their size on screen while the zoom
     * layout scales the canvas.
     */
    public void setZoomLayoutScale(float zoomLayoutScale) {
        this.zoomLayoutScale = zoomLayoutScale;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    /**
     * Returns false and does nothing for a sticker not in the list. The listener is told before
     * the selection is cleared.
     */
    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
        return true;
    }

    /**
     * No onStickerDeleted callbacks are made for the stickers cleared here.
     */
    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Child views draw first, so stickers cover them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked || !showBorder && !showIcons) {
            return;
        }
        // Mapping the sticker's own box through its matrix gives the box that encloses it on the
        // canvas. A 100 by 100 sticker turned 45 degrees gives a box about 141 wide, and the
        // border and handles go on that box.
        RectF bound = new RectF(0, 0, currentSticker.getWidth(), currentSticker.getHeight());
        currentSticker.getMatrix().mapRect(bound);
        if (showBorder) {
            // At scale 2 the stroke is 1 canvas pixel, which the zoom shows as 2 pixels on screen.
            borderPaint.setStrokeWidth(2f / zoomLayoutScale);
            canvas.drawRect(bound, borderPaint);
        }
        if (showIcons) {
            for (BitmapStickerIcon icon : icons) {
                // Handles are square and use the icon's intrinsic width; a 48 px icon at scale 2
                // is 24 canvas pixels wide.
                float size = icon.getWidth() / zoomLayoutScale;
                float x = icon.getPosition() == BitmapStickerIcon.LEFT_TOP || icon.getPosition() == BitmapStickerIcon.LEFT_BOTTOM ? bound.left : bound.right;
                float y = icon.getPosition() <= BitmapStickerIcon.RIGHT_TOP ? bound.top : bound.bottom;
                // The handle is centred on its corner, so half of it lies outside the box.
                icon.getDrawable().setBounds((int) (x - size / 2), (int) (y - size / 2), (int) (x + size / 2), (int) (y + size / 2));
                icon.getDrawable().draw(canvas);
            }
        }
    }
}
