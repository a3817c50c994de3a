/*
 * Checks CommonUtils.runAsyncTask through a LoadCallback. onLoadFinished runs first on a worker
 * thread, then onLoad runs on the main thread. A task cancelled while onLoadFinished is still
 * running never reaches onLoad. The second part blocks the worker in a long sleep, takes the task
 * handed to the second argument and cancels it with interruption.
 */
package app.ui.helper;

import static holi.photo.frame.editor.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import holi.photo.frame.editor.task.LoadCallback;
import holi.photo.frame.editor.task.LoadTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskStarterTest {

    /**
     * runAsyncTask (TaskStarter, TaskStarterTask, LoadTask): the work part runs on a worker thread,
     * then the UI part on the main thread; a task cancelled while working never gets its UI part.
     */
    @Test
    public void workRunsOnAWorkerThenTheUiPartOnMainUnlessCancelled() throws Exception {
        // The test runs on Robolectric's main thread, so this is the thread onLoad must run on.
        Thread main = Thread.currentThread();
        // Synchronized because both the worker and the main thread append to it.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        CommonUtils.getInstance().runAsyncTask(new LoadCallback() {
            @Override
            public void onLoad() {
                calls.add("ui on main " + (Thread.currentThread() == main));
            }

            @Override
            public void onLoadFinished(boolean isCancel) {
                calls.add("work on main " + (Thread.currentThread() == main));
            }
        }, null);
        waitFor(() -> calls.size() == 2);
        assertEquals(Arrays.asList("work on main false", "ui on main true"), calls);

        CountDownLatch working = new CountDownLatch(1);
        // Arrays let the callbacks, which can only capture effectively final locals, pass results
        // back to the test.
        boolean[] uiPart = {false};
        LoadTask[] started = new LoadTask[1];
        CommonUtils.getInstance().runAsyncTask(new LoadCallback() {
            @Override
            public void onLoad() {
                uiPart[0] = true;
            }

            @Override
            public void onLoadFinished(boolean isCancel) {
                working.countDown();
                try {
                    // Keeps the work part running long enough to be cancelled; cancel(true)
                    // interrupts this sleep, and the catch swallows it so the method returns.
                    Thread.sleep(10000);
                } catch (InterruptedException cancelled) {
                }
            }
        }, task -> started[0] = task);
        // Runs the main thread's posted work, so the task starts and reaches the second callback.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails after five seconds if the work part never began.
        assertTrue(working.await(5, TimeUnit.SECONDS));
        started[0].cancel(true);
        // A cancelled task still reaches FINISHED, so once it does, uiPart can be checked.
        waitFor(() -> started[0].getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(uiPart[0]);
    }
}
