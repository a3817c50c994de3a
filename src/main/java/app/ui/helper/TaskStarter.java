/*
 * Links CommonUtils.runAsyncTask to a background LoadTask. When the handler runs execute, it
 * starts the task on AsyncTask's shared thread pool, giving it a TaskStarterTask that calls the
 * LoadCallback. It then hands the started task to the result listener.
 */
package app.ui.helper;

import android.os.AsyncTask;

import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.t.BaseTask;
import holi.photo.frame.editor.task.LoadCallback;
import holi.photo.frame.editor.task.LoadTask;
import holi.photo.frame.editor.task.OnTaskResultListener;

class TaskStarter implements AnimationCallback {
    final LoadCallback loadCallback;
    final OnTaskResultListener resultListener;

    /**
     * The CommonUtils argument is not stored.
     */
    TaskStarter(CommonUtils utils, LoadCallback loadCallback, OnTaskResultListener resultListener) {
        this.loadCallback = loadCallback;
        this.resultListener = resultListener;
    }

    @Override
    public void execute() {
        LoadTask loadTask = new LoadTask();
        // Because executeOnExecutor returns before the work runs, the listener below gets a task
        // that may still be running.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new BaseTask[]{new TaskStarterTask(this, null, loadTask)});
        if (resultListener != null) {
            resultListener.onTaskStarted(loadTask);
        }
    }
}
