package love.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * The scale handle: the sticker is scaled and turned while the handle is dragged, so releasing it
 * does nothing more.
 */
public class ZoomIconEvent implements StickerIconEvent {
    /**
     * StickerIconEvent declares this callback; it stays empty because the drag has already applied
     * every change.
     */
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
