/*
 * Fills ToolsTop's back button, save button and top layout fields by looking up their ids under
 * the given root view.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ToolsTop_ViewBinding implements Unbinder {

    /******************************************************************************/
    /****************************   Public Functions   ****************************/
    /******************************************************************************/

    public ToolsTop_ViewBinding(ToolsTop target, View view) {
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so the layout must contain all three views.
        target.btnBack = Utils.findRequiredViewAsType(view, R.id.btn_top_back, "field 'btnBack'", ImageView.class);
        target.btnSave = Utils.findRequiredViewAsType(view, R.id.btn_top_save, "field 'btnSave'", ImageView.class);
        target.layoutTopPhotoEditor = Utils.findRequiredViewAsType(view, R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'", RelativeLayout.class);
    }

    /**
     * The bound fields are left set; unbind clears nothing.
     */
    @Override
    public void unbind() {}
}
