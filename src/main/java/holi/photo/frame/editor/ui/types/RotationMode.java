/*
 * Two rotation directions, ROTATE_L and ROTATE_R, with ROTATE_L at ordinal 0.
 */
package holi.photo.frame.editor.ui.types;

public enum RotationMode {
    ROTATE_L, ROTATE_R
}
