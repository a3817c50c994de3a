/*
 * Two processing kinds, BLUR and EFFECT, with BLUR at ordinal 0.
 */
package holi.photo.frame.editor.ui.types;

public enum ProcessType {
    BLUR,
    EFFECT
}
