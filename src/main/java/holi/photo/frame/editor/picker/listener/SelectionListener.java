/*
 * Receives the picker's current list of selected images when the selection changes.
 */
package holi.photo.frame.editor.picker.listener;

import holi.photo.frame.editor.picker.model.PhotoItem;

import java.util.List;

public interface SelectionListener {
    void onSelectionUpdate(List<PhotoItem> images);
}
