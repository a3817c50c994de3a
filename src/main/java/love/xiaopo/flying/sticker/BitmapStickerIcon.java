/*
 * A corner handle that StickerView draws around the selected sticker, at the corner set by
 * position and sized by its drawable's width.
 */
package love.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the selected sticker.
 */
public class BitmapStickerIcon extends Sticker {
    public static final int LEFT_TOP = 0;
    /**
     * The top corners are 0 and 1, so StickerView treats position <= RIGHT_TOP as top; the left
     * corners are 0 and 2.
     */
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    private final int position;
    /**
     * The action run when the handle is released, if one is set.
     */
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
