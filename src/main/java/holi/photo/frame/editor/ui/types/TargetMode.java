/*
 * Two targets, FOR_PHOTO_EDITOR and FOR_PHOTO_COLLAGE, with FOR_PHOTO_EDITOR at ordinal 0.
 */
package holi.photo.frame.editor.ui.types;

public enum TargetMode {
    FOR_PHOTO_EDITOR,
    FOR_PHOTO_COLLAGE
}
