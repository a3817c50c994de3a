package holi.photo.frame.editor.ui.listener;

/**
 * Callback that reports a new int progress whenever it changes.
 */
public interface ProgressListener {

  void onProgressChanged(int progress);
}
