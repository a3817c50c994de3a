package holi.photo.frame.editor.canvas;

import java.util.ArrayList;

/**
 * How the CanvasState closes: with no text to keep, or with the texts to put on the picture.
 */
public interface TextApplyListener {
    /**
     * Called when the editor closes with no texts.
     */
    void onTextDone();

    /**
     * Gets a copy of the texts, still in screen coordinates.
     */
    void onTextsApplied(ArrayList<TextData> items);
}
