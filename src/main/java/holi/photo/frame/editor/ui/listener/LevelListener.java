package holi.photo.frame.editor.ui.listener;

/**
 * Callback that reports a new int level whenever it changes.
 */
public interface LevelListener {

  void onLevelChanged(int level);
}
