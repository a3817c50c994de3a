package holi.photo.frame.editor.t;

import android.view.MotionEvent;
import android.view.View;

import holi.photo.frame.editor.ui.customview.CollageItemContainer;

/**
 * Events from the collage cells (CollageItemContainer, ImageViewCollage) to ManagerCollage.
 */
public interface CollageActionListener {
    void onTouch(View view, MotionEvent event);

    void onTouchEnd();

    void setInteractionEnabled(boolean enabled);

    void onItemSelected(CollageItemContainer container);
}
