/*
 * Three click kinds: NONE, a frame-category click and a photo-frame item click.
 */
package holi.photo.frame.editor.ui.types;

public enum ClickType {
    NONE, FRAME_CATEGORY_CLICK, PHOTO_FRAME_ITEM_CLICK
}
