package holi.photo.frame.editor.task;

/**
 * Receives the LoadTask that CommonUtils.runAsyncTask started, so the caller can cancel it.
 */
public interface OnTaskResultListener {
    /**
     * Keep the task if it may need cancelling later.
     */
    void onTaskStarted(LoadTask task);
}
