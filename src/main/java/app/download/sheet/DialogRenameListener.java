/*
 * Opens a modal rename dialog for the quality-list sheet's title, prefilled with the current
 * title. Its confirm button goes to DialogRenameConfirm, which writes the new name back into
 * titleView, and its cancel button only dismisses the dialog.
 */
package app.download.sheet;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;

import holi.photo.frame.editor.R;

class DialogRenameListener implements View.OnClickListener {

    /**
     * Read for the prefill and written by DialogRenameConfirm, so a confirmed name shows on the
     * sheet and is the title the sheet reports on selection.
     */
    final TextView titleView;
    final SearchActivityDataaa activity;

    DialogRenameListener(DownloadSheet sheet, SearchActivityDataaa activity, final TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - 0 >= 1000) {
            Dialog renameDialog = new Dialog(activity);
            renameDialog.setContentView(R.layout.custom_dialog_rename);
            // Back presses and outside taps do not close it; only the two buttons do.
            renameDialog.setCancelable(false);
            // Width is 85% of the screen, e.g. 1080 px gives 918 px; height wraps the content.
            renameDialog.getWindow().setLayout((int) (DownloadSheet.getScreenWidth(activity) * 0.85d), ViewGroup.LayoutParams.WRAP_CONTENT);
            renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView tvYes = renameDialog.findViewById(R.id.tv_yes);
            TextView tvNo = renameDialog.findViewById(R.id.tv_no);
            EditText editText = renameDialog.findViewById(R.id.edit_filenmae);
            editText.setText(titleView.getText().toString());
            editText.setHint(titleView.getText().toString());
            tvYes.setOnClickListener(new DialogRenameConfirm(this, editText, renameDialog));
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    renameDialog.dismiss();
                }
            });
            renameDialog.show();
        }
    }
}
