package holi.photo.frame.editor.ui.listener;

/**
 * Two no-argument callbacks; implementers must provide both of them.
 */
public interface StickerActionListener {

  void onActionX();

  void onActionQ();
}
