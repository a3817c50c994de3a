package holi.photo.frame.editor.ui.listener;

/**
 * Three int callbacks, one each for border space, size and corner.
 */
public interface IntValueListener {

  void onBorderSpaceChanged(int value);

  void onBorderSizeChanged(int value);

  void onBorderCornerChanged(int value);
}
