package love.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * What a sticker handle does when it is released.
 */
public interface StickerIconEvent {
    void onActionUp(StickerView stickerView, MotionEvent event);
}
