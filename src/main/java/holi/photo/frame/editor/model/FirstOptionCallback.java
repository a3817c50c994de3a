/*
 * Receives the load callbacks for an option picked in the first-option dialog. onLoad gives the
 * listener's list to the fragment and closes the loading dialog, and onLoadFinished asks the
 * fragment to load the chosen index with mode 1.
 */
package holi.photo.frame.editor.model;

import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.task.LoadCallback;

class FirstOptionCallback implements LoadCallback {
    final FirstOptionClickListener parent;
    final int index;

    FirstOptionCallback(FirstOptionClickListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onLoad() {
        parent.fragment.firstOptionList = parent.list;
        parent.fragment.onFirstOptionLoaded();
        CommonUtils.getInstance().dismissLoadingDialog();
    }

    @Override
    public void onLoadFinished(boolean success) {
        // Holds the list's lock for the whole fragment load, so other code synchronizing on the
        // same list cannot run alongside it.
        synchronized (parent.list) {
            parent.fragment.loadOption(index, parent.list, 1);
        }
    }
}
