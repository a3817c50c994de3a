package holi.photo.frame.editor.ui.listener;

/**
 * Callback that reports a new int index whenever it changes.
 */
public interface IndexListener {

  void onIndexChanged(int index);
}
