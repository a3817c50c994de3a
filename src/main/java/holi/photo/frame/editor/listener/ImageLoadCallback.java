package holi.photo.frame.editor.listener;

/**
 * Told once a loaded image has been drawn into its view.
 */
public interface ImageLoadCallback {
    /**
     * Has no arguments, so a caller that needs to know which load finished uses a callback per
     * load.
     */
    void onComplete();
}
