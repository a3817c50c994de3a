/*
 * Two kinds, PHOTO_COLLAGE and PHOTO_FRAME, with PHOTO_COLLAGE at ordinal 0.
 */
package holi.photo.frame.editor.ui.types;

public enum CollageType {
    PHOTO_COLLAGE,
    PHOTO_FRAME
}
