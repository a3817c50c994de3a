package holi.photo.frame.editor.ui.listener;

/**
 * Callback with a frame's preNameFrame string and frameID on selection.
 */
public interface FrameSelectListener {
  void onFrameSelected(String preNameFrame, int frameID);
}
