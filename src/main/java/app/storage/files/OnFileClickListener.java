package app.storage.files;

import android.view.View;

/**
 * A tap on a file (not a folder) of the folder browser, by its row position.
 */
public interface OnFileClickListener {
    /**
     * position is the row in the list the adapter currently holds.
     */
    void onFileClick(View view, int position);
}
