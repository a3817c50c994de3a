/*
 * Opens the rename dialog for the simple download sheet, prefilled with its current title; confirm
 * goes to SimpleRenameConfirm and cancel only dismisses. Unlike the list-sheet variant, it holds
 * no activity of its own and uses DownloadSheet's static activity, so a DownloadSheet must have
 * been constructed first.
 */
package app.download.sheet;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import holi.photo.frame.editor.R;

class SimpleRenameListener implements View.OnClickListener {
    /**
     * Written by SimpleRenameConfirm, so the new name is the title the download tap later reports.
     */
    final TextView titleView;

    SimpleRenameListener(DownloadSheet sheet, TextView view) {
        this.titleView = view;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - 0 >= 1000) {
            Dialog renameDialog = new Dialog(DownloadSheet.activity);
            renameDialog.setContentView(R.layout.custom_dialog_rename);
            renameDialog.setCancelable(false);
            renameDialog.getWindow().setLayout((int) (DownloadSheet.getScreenWidth(DownloadSheet.activity) * 0.85d), ViewGroup.LayoutParams.WRAP_CONTENT);
            renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView tvYes = renameDialog.findViewById(R.id.tv_yes);
            TextView tvNo = renameDialog.findViewById(R.id.tv_no);
            EditText editText = renameDialog.findViewById(R.id.edit_filenmae);
            editText.setText(titleView.getText().toString());
            // The hint repeats the title, so it stays visible if the field is cleared.
            editText.setHint(titleView.getText().toString());
            tvYes.setOnClickListener(new SimpleRenameConfirm(this, editText, renameDialog));
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    renameDialog.dismiss();
                }
            });
            renameDialog.show();
        }
    }
}
