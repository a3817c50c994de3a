/*
 * Handle action that mirrors the selected sticker left to right, in place, when released.
 */
package love.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            // The pre-scale flips the drawable about its own centre before the sticker's placement
            // is applied, so a 200-px-wide sticker mirrors about x = 100 and stays where it was.
            sticker.getMatrix().preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            stickerView.invalidate();
        }
    }
}
