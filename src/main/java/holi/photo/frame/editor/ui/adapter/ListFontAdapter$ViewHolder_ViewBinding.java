/*
 * Fills ListFontAdapter.ViewHolder's name and index TextViews from a row view.
 * Utils.findRequiredViewAsType throws when an id is missing or has another type, and its message
 * names the field.
 */
package holi.photo.frame.editor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder viewHolder, View view) {
        viewHolder.txtContent = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtContent'", TextView.class);
        viewHolder.txtIndex = Utils.findRequiredViewAsType(view, R.id.txtStt, "field 'txtIndex'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
