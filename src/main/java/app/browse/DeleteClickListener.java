/*
 * Second step of deleting a row from the options sheet. It closes the sheet and opens a
 * confirmation dialog; the yes button is wired to ConfirmDeleteListener and the no button only
 * closes the dialog.
 */
package app.browse;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import holi.photo.frame.editor.R;

class DeleteClickListener implements View.OnClickListener {
    final ItemClickListener item;
    final BottomSheetDialog dialog;

    DeleteClickListener(ItemClickListener item, BottomSheetDialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Taps within 1000 ms of the last accepted tap on any of the adapter's option listeners
        // are dropped. For example, a last tap at 5000 ms and this one at 5600 ms gives 600, so
        // nothing happens.
        if (SystemClock.elapsedRealtime() - item.adapter.lastClickTime < 1000) {
            return;
        }
        item.adapter.lastClickTime = SystemClock.elapsedRealtime();

        dialog.dismiss();

        final Dialog dialog = new Dialog(item.adapter.context);
        dialog.setContentView(R.layout.custom_dialog_delete);
        // Not cancelable, so only the yes and no buttons close it.
        dialog.setCancelable(false);
        // 85% of the screen width, e.g. 918 px on a 1080 px wide screen.
        dialog.getWindow().setLayout((int) (VideoListAdapter.getScreenWidth(item.adapter.context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView tv_yes = dialog.findViewById(R.id.tv_yes);
        final TextView tv_no = dialog.findViewById(R.id.tv_no);

        tv_yes.setOnClickListener(new ConfirmDeleteListener(this, dialog));
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }
}
