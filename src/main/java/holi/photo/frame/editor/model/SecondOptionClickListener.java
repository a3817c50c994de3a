/*
 * Handles a click in the second-option dialog. It closes the dialog, shows a loading indicator and
 * starts an async task whose SecondOptionCallback carries the clicked index. The inner listener
 * records each started task in the fragment's loadTasks.
 */
package holi.photo.frame.editor.model;

import android.content.DialogInterface;

import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.task.LoadTask;
import holi.photo.frame.editor.task.OnTaskResultListener;

import java.util.ArrayList;

class SecondOptionClickListener implements DialogInterface.OnClickListener {

    final GalleryFragment fragment;
    final ArrayList list;

    SecondOptionClickListener(GalleryFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CommonUtils.getInstance().showLoading(fragment.getActivity());
        // which is the clicked entry's position in the dialog and becomes the index that the
        // callback passes to loadOption.
        CommonUtils.getInstance().runAsyncTask(new SecondOptionCallback(this, which), new SecondOptionItemListener());
    }

    class SecondOptionItemListener implements OnTaskResultListener {
        @Override
        public void onTaskStarted(LoadTask task) {
            fragment.loadTasks.add(task);
        }
    }
}
