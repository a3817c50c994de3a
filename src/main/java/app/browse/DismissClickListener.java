/*
 * Closes the dialog it was given when clicked; the details listener passed to the constructor is
 * not kept.
 */
package app.browse;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(DetailsClickListener detailsClickListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
