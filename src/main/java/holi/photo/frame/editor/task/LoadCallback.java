package holi.photo.frame.editor.task;

/**
 * Work for CommonUtils.runAsyncTask: onLoadFinished runs on the worker thread and is told whether
 * the task was cancelled; onLoad then runs on the main thread.
 */
public interface LoadCallback {
    void onLoad();

    /**
     * isCancel is true when the task was cancelled.
     */
    void onLoadFinished(boolean isCancel);
}
