package holi.photo.frame.editor.ui.listener;

import holi.photo.frame.editor.view.TextStyle;

/**
 * Callback that passes the TextStyle of the chosen frame.
 */
public interface FrameSelectedListener {
  void onFrameSelected(TextStyle textStyle);
}
