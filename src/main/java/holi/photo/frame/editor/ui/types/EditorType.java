/*
 * Three editor kinds: PHOTO_EDITOR, PHOTO_COLLAGE and PHOTO_FRAME, in that ordinal order.
 */
package holi.photo.frame.editor.ui.types;

public enum EditorType {
    PHOTO_EDITOR, PHOTO_COLLAGE, PHOTO_FRAME
}
