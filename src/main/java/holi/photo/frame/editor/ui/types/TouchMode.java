/*
 * Touch gesture states NONE, DRAG and ZOOM, with NONE at ordinal 0.
 */
package holi.photo.frame.editor.ui.types;

public enum TouchMode {
    NONE, DRAG, ZOOM
}
