package holi.photo.frame.editor.ui.listener;

import holi.photo.frame.editor.ui.types.ClickType;

/**
 * Reports a click type, the item, its position and folder name.
 */
public interface ItemActionListener {
    void onItemAction(ClickType type, Object item, int position, String folderName);
}
