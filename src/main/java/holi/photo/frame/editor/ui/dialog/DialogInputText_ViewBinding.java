/*
 * Fills the five @BindView fields of DialogInputText by looking up each id under the given root
 * view, with the typed lookups also checking the view's class. Each lookup passes the field's name
 * for use in its error message. unbind does nothing, so the fields keep their views.
 */
package holi.photo.frame.editor.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class DialogInputText_ViewBinding implements Unbinder {
    public DialogInputText_ViewBinding(DialogInputText dialogInputText, View view) {
        dialogInputText.edtInput = Utils.findRequiredViewAsType(view, R.id.edit_txt_dialog_text, "field 'edtInput'", EditText.class);
        dialogInputText.listFont = Utils.findRequiredViewAsType(view, R.id.list_font, "field 'listFont'", ListView.class);
        dialogInputText.viewColor = Utils.findRequiredView(view, R.id.viewColor, "field 'viewColor'");
        dialogInputText.viewColorBg = Utils.findRequiredView(view, R.id.viewColorBg, "field 'viewColorBg'");
        dialogInputText.linear_ad = Utils.findRequiredViewAsType(view, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
