package holi.photo.frame.editor.ui.listener;

/**
 * Photo adjustment callbacks; the zoom, rotation and tools-visibility calls carry an int value,
 * while change and the flips carry none.
 */
public interface EditorActionListener2 {

    void onChangePhoto();

    void onFlipHorizontal();

    void onRotate360(int value);

    void onZoomIn(int value);

    void onZoomOut(int value);

    void onRotateLeft(int value);

    void onRotateRight(int value);

    void onToolsVisibilityChanged(int value);

    void onFlipVertical();
}
