/*
 * Six transforms: ROTATE_L, ROTATE_R, FLIP_V, FLIP_H, and zooming in or out.
 */
package holi.photo.frame.editor.ui.types;

public enum TransformType {
    ROTATE_L,
    ROTATE_R,
    FLIP_V,
    FLIP_H,
    ZOOM_IN,
    ZOOM_OUT
}
