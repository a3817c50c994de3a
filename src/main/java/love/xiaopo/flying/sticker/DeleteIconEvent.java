/*
 * Handle action that removes the selected sticker when released, and does nothing if no sticker is
 * selected.
 */
package love.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() != null) {
            stickerView.remove(stickerView.getCurrentSticker());
        }
    }
}
