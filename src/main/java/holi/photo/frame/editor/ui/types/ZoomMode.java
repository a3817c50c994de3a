/*
 * Two zoom directions; ZOOM_OUT is declared first, so its ordinal is 0.
 */
package holi.photo.frame.editor.ui.types;

public enum ZoomMode {
    ZOOM_OUT, ZOOM_IN
}
