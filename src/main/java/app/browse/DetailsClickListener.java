/*
 * Shows where a downloaded file lives. It closes the options sheet, then reuses the
 * delete-confirmation layout as an info dialog: the no button is hidden, the header is retitled
 * and the body shows the file path. The yes button becomes an OK button that only dismisses the
 * dialog.
 */
package app.browse;

import android.app.Dialog;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import holi.photo.frame.editor.R;

class DetailsClickListener implements View.OnClickListener {
    final ItemClickListener item;
    final BottomSheetDialog dialog;

    DetailsClickListener(ItemClickListener item, BottomSheetDialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Uses the same adapter-wide 1000 ms tap guard as the other option listeners.
        if (SystemClock.elapsedRealtime() - item.adapter.lastClickTime < 1000) {
            return;
        }
        item.adapter.lastClickTime = SystemClock.elapsedRealtime();
        dialog.dismiss();
        final Dialog dialog = new Dialog(item.adapter.context);
        dialog.setContentView(R.layout.custom_dialog_delete);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout((int) (VideoListAdapter.getScreenWidth(item.adapter.context) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView tv_no = dialog.findViewById(R.id.tv_no);
        final TextView tv_yes = dialog.findViewById(R.id.tv_yes);
        final TextView tv_details = dialog.findViewById(R.id.tv_details);
        final TextView tv_history = dialog.findViewById(R.id.tv_history);
        tv_no.setVisibility(View.GONE);
        tv_history.setText("Download Location");


        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tv_details.setLetterSpacing((float) 0.05);
        }
        // The getMimeType value is shown as a path with its storage prefix renamed. For example,
        // /storage/emulated/0/Download/a.mp4 becomes Phone Storage/Download/a.mp4.
        tv_details.setText(item.adapter.items.get(item.position).getMimeType().replace("/storage/emulated/0", "Phone Storage"));
        tv_yes.setText("OK");


        tv_yes.setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }
}
