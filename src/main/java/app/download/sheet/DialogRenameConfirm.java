package app.download.sheet;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Applies the typed name to the quality sheet's title view, which is read when a quality is
 * selected.
 */
class DialogRenameConfirm implements View.OnClickListener {
    final DialogRenameListener renameListener;
    final EditText filename;
    final Dialog dialogrename;

    DialogRenameConfirm(DialogRenameListener listener, EditText editText, Dialog dialog) {
        this.renameListener = listener;
        this.filename = editText;
        this.dialogrename = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty field shows an error and keeps the dialog open.
        if (this.filename.getText().toString() == null || this.filename.getText().toString().equals("")) {
            this.filename.setError("File name not can be Blank.");
            return;
        }
        this.renameListener.titleView.setText(this.filename.getText().toString());
        this.dialogrename.dismiss();
    }
}
