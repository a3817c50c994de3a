package holi.photo.frame.editor.callback;

/**
 * A unit of UI work that CommonUtils.postToMainThread runs on the main thread.
 */
public interface AnimationCallback {
    /**
     * Runs on the main thread, so it may touch views.
     */
    void execute();
}
