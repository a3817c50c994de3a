/*
 * Holds no state; it has only a public no-argument constructor.
 */
package holi.photo.frame.editor.ui.utils;

public class DrawingDefaults {
    public DrawingDefaults() {
    }

}
