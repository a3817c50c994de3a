/*
 * Receives the device album, with its name and images, that was chosen.
 */
package holi.photo.frame.editor.picker.listener;

import holi.photo.frame.editor.picker.model.FolderModel;

public interface FolderClickListener {
    void onFolderClick(FolderModel folder);
}
