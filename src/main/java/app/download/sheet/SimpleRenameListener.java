package app.download.sheet;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import holi.photo.frame.editor.R;

/**
 * Opens the rename dialog for the simple sheet, built on the activity stored in DownloadSheet.
 */
class SimpleRenameListener implements View.OnClickListener {
    final TextView titleView;

    SimpleRenameListener(DownloadSheet sheet, TextView view) {
        this.titleView = view;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - 0 >= 1000) {
            long lastTransTime = SystemClock.elapsedRealtime();
            Dialog dialogrename = new Dialog(DownloadSheet.activity);
            dialogrename.setContentView(R.layout.custom_dialog_rename);
            // Not cancelable, so back or an outside tap won't close it. Only No, or Yes with a
            // non-empty name, does.
            dialogrename.setCancelable(false);
            // The dialog is 85% of the screen width and as tall as its content.
            dialogrename.getWindow().setLayout((int) ((double) DownloadSheet.getScreenWidth(DownloadSheet.activity) * 0.85d), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogrename.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView tvYes = dialogrename.findViewById(R.id.tv_yes);
            TextView tvNo = dialogrename.findViewById(R.id.tv_no);
            TextView tvHistory = dialogrename.findViewById(R.id.tv_history);
            TextView tvDetails = dialogrename.findViewById(R.id.tv_details);
            EditText editText = dialogrename.findViewById(R.id.edit_filenmae);
            // Prefilled with the current title, which also stays visible as the hint if the field
            // is cleared.
            editText.setText(titleView.getText().toString());
            editText.setHint(titleView.getText().toString());
            tvYes.setOnClickListener(new SimpleRenameConfirm(this, editText, dialogrename));
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogrename.dismiss();
                }
            });
            dialogrename.show();
        }
    }
}
