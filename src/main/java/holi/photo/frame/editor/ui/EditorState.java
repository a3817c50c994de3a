package holi.photo.frame.editor.ui;

import holi.photo.frame.editor.listener.CollageActionListener;
import holi.photo.frame.editor.ui.types.CollageType;

/**
 * State shared by the collage manager and its cells: the editor mode, whether a cell's photo is
 * kept covering its cell while dragged or zoomed, and the listener of the current ManagerCollage.
 */
public class EditorState {
    /**
     * Static, so every collage and cell reads and writes the same values.
     */
    public static CollageType collageType;
    public static boolean constrainEnabled = true;
    public static CollageActionListener collageActionListener;
}
