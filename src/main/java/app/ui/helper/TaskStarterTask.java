package app.ui.helper;

import holi.photo.frame.editor.t.BaseTask;
import holi.photo.frame.editor.t.LoadTask;

/**
 * Forwards the BaseTask lifecycle to the LoadCallback, with no parameter.
 */
class TaskStarterTask extends BaseTask {
    final TaskStarter outerStarter;
    final LoadTask task;

    TaskStarterTask(TaskStarter caller, Object param, LoadTask task) {
        super(param);
        this.outerStarter = caller;
        this.task = task;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop(boolean cancelled) {
        super.onStop(cancelled);
    }

    @Override
    public void onRun() {
        super.onRun();
        // onLoad runs wherever LoadTask calls onRun, which is presumably the worker thread.
        outerStarter.loadCallback.onLoad();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The callback is told whether the LoadTask was cancelled, so it still runs after a
        // cancellation.
        outerStarter.loadCallback.onLoadFinished(task.isCancelled());
    }
}
