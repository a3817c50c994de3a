/*
 * Receives the load callbacks for an option picked in the second-option dialog. onLoad gives the
 * listener's list to the fragment and closes the loading dialog, and onLoadFinished asks the
 * fragment to load the chosen index with mode 0.
 */
package holi.photo.frame.editor.model;

import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.task.LoadCallback;

class SecondOptionCallback implements LoadCallback {
    final SecondOptionClickListener parent;
    final int index;

    SecondOptionCallback(SecondOptionClickListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onLoad() {
        parent.fragment.secondOptionList = parent.list;
        parent.fragment.onSecondOptionLoaded();
        CommonUtils.getInstance().dismissLoadingDialog();
    }

    @Override
    public void onLoadFinished(boolean success) {
        // Holds the list's lock for the whole fragment load, so other code synchronizing on the
        // same list cannot run alongside it.
        synchronized (parent.list) {
            parent.fragment.loadOption(index, parent.list, 0);
        }
    }
}
