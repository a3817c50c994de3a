package holi.photo.frame.editor.canvas;

/**
 * Told when a text on the CanvasState is tapped, so its font picker can be opened.
 */
public interface TextEditListener {
    /**
     * Gets the CanvasState's own copy; passing it back to addTextData only redraws it.
     */
    void onTextRequested(TextData textData);
}
