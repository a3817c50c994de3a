package holi.photo.frame.editor.ui.listener;

/**
 * Callback carrying the position of the item that was selected.
 */
public interface ItemSelectionListener {
    void onItemSelected(int position);
}
