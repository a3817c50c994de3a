package app.ui.helper;

import holi.photo.frame.editor.t.BaseTask;
import holi.photo.frame.editor.task.LoadTask;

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
        // The work runs here, on the worker thread, and is told whether the LoadTask was cancelled.
        outerStarter.loadCallback.onLoadFinished(task.isCancelled());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The UI part runs on the main thread once the work is done.
        outerStarter.loadCallback.onLoad();
    }
}
