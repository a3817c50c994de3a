package holi.photo.frame.editor.listener;

import android.view.View;

/**
 * Told which list item was tapped: its position, view and data.
 */
public interface ItemListener {
    /**
     * Receivers cast item to the type their adapter holds at that position.
     */
    void onItemClick(int position, View view, Object item);
}
