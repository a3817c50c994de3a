/*
 * Handles the confirm tap of the list sheet's rename dialog: a non-empty name is written into the
 * sheet's title view through the listener's field, and the dialog closes.
 */
package app.download.sheet;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class DialogRenameConfirm implements View.OnClickListener {
    final DialogRenameListener renameListener;
    final EditText fileNameInput;
    final Dialog renameDialog;

    DialogRenameConfirm(DialogRenameListener listener, EditText editText, Dialog dialog) {
        this.renameListener = listener;
        this.fileNameInput = editText;
        this.renameDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty entry marks the field with an error and returns, which keeps the non-cancelable
        // dialog open for another try.
        if (this.fileNameInput.getText().toString() == null || this.fileNameInput.getText().toString().equals("")) {
            this.fileNameInput.setError("File name not can be Blank.");
            return;
        }
        this.renameListener.titleView.setText(this.fileNameInput.getText().toString());
        this.renameDialog.dismiss();
    }
}
