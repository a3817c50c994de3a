package holi.photo.frame.editor.t;

/**
 * Told when the back key dismisses the shared loading dialog.
 */
public interface BackPressListener {
    /**
     * Called after the back key has closed the loading dialog.
     */
    void onBackPressed();
}
