/*
 * Completes a confirmed deletion by reaching through the delete listener to the row's adapter. It
 * hands the adapter's list and the row position to the adapter's listener, then closes the
 * confirmation dialog.
 */
package app.browse;

import android.app.Dialog;
import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    final Dialog dialog;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener, Dialog dialog) {
        this.deleteListener = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ItemClickListener itemClickListener = deleteListener.item;
        itemClickListener.adapter.listener.onItemDelete(itemClickListener.adapter.items, itemClickListener.position);
        dialog.dismiss();

    }
}
