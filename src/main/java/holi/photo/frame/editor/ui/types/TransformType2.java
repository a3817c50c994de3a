/*
 * Three transforms, a single ROTATE plus FLIP_V and FLIP_H, with no zoom.
 */
package holi.photo.frame.editor.ui.types;

public enum TransformType2 {
    ROTATE,
    FLIP_V,
    FLIP_H
}
