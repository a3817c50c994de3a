package holi.photo.frame.editor.ui.listener;

/**
 * Two no-argument callbacks: apply the sticker edits, or restore the sticker.
 */
public interface StickerActionListener {

  void onApply();

  void restoreSticker();
}
