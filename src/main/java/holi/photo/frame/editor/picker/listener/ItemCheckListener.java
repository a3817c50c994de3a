package holi.photo.frame.editor.picker.listener;

import android.view.View;

/**
 * Asked on every tap in the picker grid; its answer decides whether an unselected image may be
 * added.
 */
public interface ItemCheckListener {
    /**
     * Returning false keeps an unselected image out of the selection.
     */
    boolean onImageClick(View view, int position, boolean isSelected);
}
