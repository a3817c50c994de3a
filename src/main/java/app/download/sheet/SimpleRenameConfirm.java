package app.download.sheet;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Applies the typed name to the simple sheet's title view, which is read when the download is
 * chosen.
 */
class SimpleRenameConfirm implements View.OnClickListener {
    final SimpleRenameListener renameListener;
    final EditText filename;
    final Dialog dialogrename;

    SimpleRenameConfirm(SimpleRenameListener listener, EditText editText, Dialog dialog) {
        this.renameListener = listener;
        this.filename = editText;
        this.dialogrename = dialog;
    }

    @Override
    public void onClick(View view) {
        // An empty field shows an error and keeps the dialog open.
        if (this.filename.getText().toString() == null || this.filename.getText().toString().equals("")) {
            this.filename.setError("File name not can be Blank.");
            return;
        }
        this.renameListener.titleView.setText(this.filename.getText().toString());
        this.dialogrename.dismiss();
    }
}
