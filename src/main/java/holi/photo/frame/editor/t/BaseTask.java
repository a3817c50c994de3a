package holi.photo.frame.editor.t;

/**
 * One piece of work run by a LoadTask: onStart and onRun on the worker thread, onFinish on the
 * main thread, onStop(true) instead of onFinish when the task is cancelled.
 */
public class BaseTask {
    /**
     * Passed through unchanged. Subclasses cast it to what they expect.
     */
    protected final Object param;

    public BaseTask(Object param) {
        this.param = param;
    }

    public void onStart() {
    }

    public void onStop(boolean cancelled) {
    }

    public void onRun() {
    }

    public void onFinish() {
    }
}
