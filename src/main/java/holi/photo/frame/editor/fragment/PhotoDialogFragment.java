package holi.photo.frame.editor.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog shown over the editor; while it is visible, Back closes it first.
 */
public class PhotoDialogFragment extends DialogFragment {

    /**
     * Back here only closes the dialog.
     */
    public void handleBack() {
        dismiss();
    }
}
