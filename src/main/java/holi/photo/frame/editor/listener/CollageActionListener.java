package holi.photo.frame.editor.listener;

import android.view.MotionEvent;
import android.view.View;

import holi.photo.frame.editor.ui.customview.CollageItemContainer;

/**
 * Events of the collage cells, reported to the ManagerCollage that owns them.
 */
public interface CollageActionListener {
    /**
     * The view is the cell the event happened in, so one listener serves every cell.
     */
    void onTouch(View view, MotionEvent event);

    void onTouchEnd();

    void setInteractionEnabled(boolean enabled);

    void onItemSelected(CollageItemContainer container);
}
