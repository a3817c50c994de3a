/*
 * Six layer kinds, from FILTER and FRAME through SCRATCHES and FILMY_OVERLAY.
 */
package holi.photo.frame.editor.ui.types;

public enum LayerType {
    FILTER,
    FRAME,
    BACKGROUND,
    OVERLAY,
    SCRATCHES,
    FILMY_OVERLAY
}
