package holi.photo.frame.editor.task;

import android.os.AsyncTask;

import holi.photo.frame.editor.t.BaseTask;

/**
 * Runs the given BaseTasks: onStart and onRun on the worker thread, then onFinish on the main
 * thread; a cancelled task gets onStop(true) instead of onFinish.
 */
public class LoadTask extends AsyncTask<BaseTask, Void, Void> {
    /**
     * Empty until doInBackground runs, so a task cancelled before it starts calls no onStop.
     */
    private BaseTask[] tasks = new BaseTask[0];

    @Override
    protected Void doInBackground(BaseTask... baseTasks) {
        tasks = baseTasks;
        // The loop never checks isCancelled, so every task runs onStart and onRun even after a
        // cancel.
        for (BaseTask task : baseTasks) {
            task.onStart();
            task.onRun();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        for (BaseTask task : tasks) {
            task.onFinish();
        }
    }

    @Override
    protected void onCancelled() {
        for (BaseTask task : tasks) {
            task.onStop(true);
        }
    }
}
