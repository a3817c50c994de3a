package holi.photo.frame.editor.ui.listener;

/**
 * Callback carrying the index of the chosen layout in the list.
 */
public interface LayoutSelectListener {
  void onLayoutSelected(int index);
}
